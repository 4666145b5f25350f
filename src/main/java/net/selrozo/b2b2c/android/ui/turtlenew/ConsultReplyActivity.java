/*
 * Lets a seller reply to one customer consultation. initView takes the consultation text and id
 * from the intent extras, shows the text, and wires the enter button. A click opens a confirmation
 * dialog, and confirming trims the typed reply, rejects an empty one with a toast, or else calls
 * http(reply) to post it. ReplyAnswer closes the loading dialog and either shows success and
 * finishes the screen or shows the API error and keeps the screen open.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xgkp.android.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ConsultReplyActivity extends BaseActivity {
    public ConsultReplyActivity() {
        super();
    }

    private MyShopApplication myApplication;
    private Gson gson;
    private TextView consult_content;
    EditText consult_reply;
    private View enter;

    private String my_consult_content;
    private String consult_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyShopApplication) getApplicationContext();
        gson = new Gson();

    }

    @Override
    protected void initView() {
        // The launching intent must carry extras with both my_consult_content and consult_id.
        // Without extras, getExtras returns null and this line throws.
        my_consult_content = getIntent().getExtras().getString("my_consult_content");
        consult_id = getIntent().getExtras().getString("consult_id");
        consult_content = (TextView) findViewById(R.id.consult_content);
        consult_reply = (EditText) findViewById(R.id.consult_reply);
        enter = findViewById(R.id.enter);
        consult_content.setText(my_consult_content);
        enter.setOnClickListener(new ReplySubmitListener(this));

    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new BackListener(this));

    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_consult_reply, null);
    }

    /**
     * This overload takes the reply text and still calls the parent's no-argument http before
     * building its own request.
     */
    protected void http(String reply) {
        super.http();
        // The loading dialog shown here is dismissed in ReplyAnswer.dataLoaded.
        ToastUtil.showLodingDialog(this,"请稍后~~~");
        String url = "http://mall.example/mobile/index.php?act=seller_consult&op=drop_consult";
        HashMap<String, String> map = new HashMap<>();
        // The merchant key is read from shared preferences, the same key the other seller screens
        // send.
        map.put("key",SpUtils.getSpString(this,"store_merchants_key"));
        map.put("num","2");
        map.put("consult_id",consult_id);
        map.put("consult_reply",reply);

        // The post body carries key, num, consult_id and consult_reply, and the result goes to
        // ReplyAnswer.
        RemoteDataHandler.asyncLoginPostDataString(url, map, myApplication, new ReplyAnswer(this));
    }

    static class ReplySubmitListener implements View.OnClickListener {
        final ConsultReplyActivity activity;

        ReplySubmitListener(final ConsultReplyActivity activity) {
            this.activity = activity;
        }
    
        public void onClick(final View view) {
            // The reply is never posted directly from the button; it goes through this
            // confirmation dialog first.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("\u9009\u62e9");
            builder.setMessage("\u786e\u5b9a\u63d0\u4ea4\u56de\u590d\u5417?");
            builder.setNegativeButton("\u53d6\u6d88", new ReplyCancelListener(this));
            builder.setPositiveButton("\u786e\u5b9a", new ReplyConfirmListener(this));
            builder.create().show();
        }
    }

    static class ReplyCancelListener implements DialogInterface.OnClickListener {
        final ReplySubmitListener submitListener;

        ReplyCancelListener(final ReplySubmitListener submitListener) {
            this.submitListener = submitListener;
        }
    
        /**
         * Cancelling does nothing beyond the dialog closing, so the typed reply stays in the
         * field.
         */
        public void onClick(final DialogInterface dialogInterface, final int which) {
        }
    }

    static class ReplyConfirmListener implements DialogInterface.OnClickListener {
        final ReplySubmitListener submitListener;

        ReplyConfirmListener(final ReplySubmitListener submitListener) {
            this.submitListener = submitListener;
        }
    
        public void onClick(final DialogInterface dialogInterface, final int which) {
            // Trimming makes whitespace-only input count as empty: "   " becomes "" and produces
            // the toast with no request.
            final String reply = this.submitListener.activity.consult_reply.getText().toString().trim();
            if (TextUtils.isEmpty(reply)) {
                ToastUtil.showSystemToast(this.submitListener.activity, "\u60A8\u8FD8\u6CA1\u6709\u56DE\u590D\u5185\u5BB9\u54E6!");
                return;
            }
            this.submitListener.activity.http(reply);
        }
    }

    static class BackListener implements View.OnClickListener {
        final ConsultReplyActivity activity;

        BackListener(final ConsultReplyActivity activity) {
            this.activity = activity;
        }
    
        public void onClick(final View view) {
            // Leaving with the back button plays the right-slide transition, unlike the plain
            // finish after a successful submit.
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    static class ReplyAnswer implements RemoteDataHandler.Callback {
        final ConsultReplyActivity activity;

        ReplyAnswer(final ConsultReplyActivity activity) {
            this.activity = activity;
        }
    
        public void dataLoaded(final ResponseData responseData) {
            ToastUtil.dissMissDialog();
            final String json = responseData.getJson();
            if (responseData.getCode() == 200) {
                ToastUtil.showSystemToast(this.activity, "\u63D0\u4EA4\u6210\u529F!");
                // The screen closes only on success. On an error the activity stays open with the
                // reply still typed, so the user can retry.
                this.activity.finish();
                return;
            }
            ShopHelper.showApiError(this.activity, json);
        }
    }
}

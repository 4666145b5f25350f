/*
 * Lets the seller write an explanation for a single evaluation and submit it. It reads geval_id,
 * explain and type from the intent extras, shows explain, and posts the trimmed input only when
 * that input is non-empty. Type 1 posts to explain_save under geval_explain, and type 2 posts to
 * explain_again_save under geval_explain_again. On code 200 the screen closes, and the server's
 * reply body is toasted in every case.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xgkp.android.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class EvaluationReplyActivity extends BaseActivity {
    private TextView maijia;
    EditText content;
    private View enter;
    private String explain;
    private String geval_id;
    /**
     * A value of 1 means a first explanation and 2 means a follow-up. It chooses both the endpoint
     * and the form field name used in http.
     */
    private int type;
    private Gson gson;
    private MyShopApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyShopApplication) getApplicationContext();
        gson = new Gson();

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras is dereferenced directly, so this activity must be started with the bundle
        // built by the management list.
        Bundle bundle = intent.getExtras();
        geval_id = bundle.getString("geval_id");
        explain = bundle.getString("explain");
        type = bundle.getInt("type");
        maijia = (TextView) findViewById(R.id.maijia);
        maijia.setText(explain);//商家
        content = (EditText) findViewById(R.id.content);//回复
        enter = findViewById(R.id.enter);//提交
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of whitespace counts as empty, so it gets the
                // toast and no request is sent.
                String explanation = content.getText().toString().trim();
                if (TextUtils.isEmpty(explanation)) {
                    ToastUtil.showSystemToast(EvaluationReplyActivity.this, "解释不能为空!");
                } else {
                    http(explanation);
                }
            }
        });

    }

    /**
     * Takes text that has already been checked as non-empty, and calls the base http hook before
     * building the request, as the list screen does.
     */
    protected void http(final String explanation) {
        super.http();
        String url = "";
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            url = "http://mall.example/mobile/index.php?act=seller_store&op=explain_save";
            map.put("geval_explain", explanation);
        } else if (type == 2) {
            url = "http://mall.example/mobile/index.php?act=seller_store&op=explain_again_save";
            map.put("geval_explain_again", explanation);
        }
        // The merchant key and the evaluation id are sent for both types.
        map.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        map.put("geval_id", geval_id);
        DebugUtils.printLogD("url---" + url);
        RemoteDataHandler.asyncLoginPostDataString(url, map, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                ToastUtil.dissMissDialog();
                String json = data.getJson();
                // Finishing returns to the management list, whose onResume reloads page 1 so the
                // new reply shows up.
                if (data.getCode() == 200) {
                    finish();
                }
                // The raw response body is shown on success and failure alike.
                ToastUtil.showSystemToast(EvaluationReplyActivity.this, json);
            }
        });

    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // This slide-out animation is applied only for the back button, not for the finish
                // after a successful submit.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_evaluation_reply, null);
    }
}

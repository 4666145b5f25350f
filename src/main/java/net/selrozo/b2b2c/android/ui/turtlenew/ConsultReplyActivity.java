package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xgkp.android.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Screen for a seller to reply to one consultation. Expects my_consult_content and consult_id in
 * the intent extras.
 */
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
        // getExtras() is used without a null check, so the starting intent must carry extras.
        my_consult_content = getIntent().getExtras().getString("my_consult_content");
        consult_id = getIntent().getExtras().getString("consult_id");
        consult_content = (TextView) findViewById(R.id.consult_content);
        consult_reply = (EditText) findViewById(R.id.consult_reply);
        enter = findViewById(R.id.enter);
        consult_content.setText(my_consult_content);
        enter.setOnClickListener(new ConsultReplyActivity$1(this));

    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new ConsultReplyActivity$2(this));

    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_consult_reply, null);
    }

    /**
     * Posts the trimmed, non-empty reply for consult_id; the loading dialog shown here is closed
     * by the result callback.
     */
    protected void http(String string) {
        super.http();
        ToastUtil.showLodingDialog(this,"请稍后~~~");
        String url = "http://mall.example/mobile/index.php?act=seller_consult&op=drop_consult";
        HashMap<String, String> map = new HashMap<>();
        map.put("key",SpUtils.getSpString(this,"store_merchants_key"));
        map.put("num","2");
        map.put("consult_id",consult_id);
        map.put("consult_reply",string);

        RemoteDataHandler.asyncLoginPostDataString(url, map, myApplication, new ConsultReplyActivity$3(this));
    }


}

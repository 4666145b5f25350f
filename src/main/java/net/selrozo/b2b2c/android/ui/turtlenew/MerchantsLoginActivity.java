/*
 * A login screen for store sellers that sends the typed account name and an MD5-hashed password in
 * a POST request. On an HTTP OK reply it saves the returned key and store name, and the account
 * name, to shared preferences, then opens MerchantsIndexActivity with the store name. Each time
 * the screen resumes, the fields are refilled from those saved values, and a new intent can close
 * the screen or blank the saved key.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.xgkp.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.MD5Util;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class MerchantsLoginActivity  extends BaseActivity implements View.OnClickListener{
    /**
     * Set in onCreate and used as the context for the request and for every preference write in
     * the callback.
     */
    MyShopApplication myApplication;
    private EditText account;
    private EditText password;
    private View       landing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast only holds when the app's Application class is MyShopApplication; otherwise it
        // throws ClassCastException.
        myApplication= (MyShopApplication) getApplicationContext();



    }

    @Override
    protected void initView() {
        account=findViewById(R.id.account);
        password=findViewById(R.id.password);
        landing=findViewById(R.id.landing);
        // Only the landing button goes through this class's onClick; the back button has its own
        // listener.
        landing.setOnClickListener(this);

    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Plays the slide-right animation for the closing screen.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        // A "type" of "1" closes the screen and "2" blanks the stored merchant key; a null or any
        // other value does nothing.
        if("1".equals(type)){
            finish();
        }else if("2".equals(type)){
            SpUtils.writeSp(this, "store_merchants_key","");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        account.setText(SpUtils.getSpString(this,"store_zhanghao"));
        password.setText(SpUtils.getSpString(this,"store_password"));
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_merchants_login, null);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.landing:
                // The values are trimmed before the check, so input made only of spaces counts as
                // empty.
                final String accountstrig = account.getText().toString().trim();
                final String passwordstrig = password.getText().toString().trim();


                if(!TextUtils.isEmpty(accountstrig)&&!TextUtils.isEmpty(passwordstrig)){
                    HashMap<String, String> loginMap = new HashMap<>();

                    loginMap.put("seller_name",accountstrig);
                    // Only the hash is sent, and the plain password is never written to
                    // preferences here.
                    loginMap.put("password", MD5Util.string2MD5(passwordstrig));
                    loginMap.put("client", "android");
                    RemoteDataHandler.asyncLoginPostDataString("http://shop.example/mobile/index.php?act=seller_login&op=index2", loginMap, myApplication, new RemoteDataHandler.Callback() {
                        @Override
                        public void dataLoaded(ResponseData data) {
                            String json=   data.getJson();
                            // Any non-200 code hands the raw response body to
                            // ShopHelper.showApiError.
                            if (data.getCode() == HttpURLConnection.HTTP_OK) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    String store_name = jsonObject.getString("store_name");
                                    String key = jsonObject.getString("key");
                                    // The key is saved before the next screen opens.
                                    SpUtils.writeSp(myApplication, "store_merchants_key",  key);

                                    SpUtils.writeSp(myApplication, "store_merchants_name", store_name);
                                    SpUtils.writeSp(myApplication, "store_zhanghao", accountstrig);
                                    SpUtils.writeSp(myApplication, "store_password", "");
                                    Bundle bundle=new Bundle();
                                    bundle.putString("store_name", store_name);
                                    goTo(MerchantsIndexActivity.class,bundle);

                                } catch (JSONException e) {
                                    // If "store_name" or "key" is missing, the exception is only
                                    // printed, and the user stays here with no message.
                                    e.printStackTrace();
                                }

                            } else {
                                ShopHelper.showApiError(MerchantsLoginActivity.this, json);
                            }

                        }
                    });


                }else {
                    // Shown when either field is empty, and then no request is sent.
                    ToastUtil.showSystemToast(MerchantsLoginActivity.this, "输入不能为空!");
                }

                break;
        }
    }
}

/*
 * Loads one goods record into a seller edit form and posts the edited values back. On creation it
 * shows a loading dialog and calls http, which posts the goods id and a stored merchant key to the
 * goods_info endpoint. A 200 response fills seven text fields and keeps the category id in gc_id;
 * any other code shows the server error and closes the screen. Tapping save runs saveHttp, which
 * checks the required fields, then posts every field with the goods id and gc_id to goods_edit and
 * closes the screen on 200.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.xgkp.android.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so the save view routes to onClick, which dispatches on the view
 * id.
 */
public class EditorStoreActivity extends BaseActivity implements View.OnClickListener {


    private View save;
    /**
     * Id of the goods record, taken from the launching Intent extra of the same name; both
     * requests put it in their parameter maps, as null if the extra is absent.
     */
    private String goods_commonid;

    /**
     * Each field maps to one key of the goods_info response and one goods_edit parameter, for
     * example goods_storage shows g_storage and is sent as g_storage.
     */
    EditText goods_name, goods_price, goods_marketprice, goods_costprice, goods_storage, goods_storage_alarm, goods_barcode;
    private MyShopApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyShopApplication) getApplicationContext();
        // The dialog is dismissed in the http callback once the response arrives.
        ToastUtil.showLodingDialog(EditorStoreActivity.this, "请稍后~~~");
        // http reads goods_commonid, so initView must already have run for the id to be set.
        http();
    }

    @Override
    protected void initView() {
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        DebugUtils.printLogD(goods_commonid);
        goods_name = (EditText) findViewById(R.id.goods_name);
        goods_price = (EditText) findViewById(R.id.goods_price);
        goods_marketprice = (EditText) findViewById(R.id.goods_marketprice);
        goods_costprice = (EditText) findViewById(R.id.goods_costprice);
        goods_storage = (EditText) findViewById(R.id.goods_storage);
        goods_storage_alarm = (EditText) findViewById(R.id.goods_storage_alarm);
        goods_barcode = (EditText) findViewById(R.id.goods_barcode);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
    }

    @Override
    protected void initTitile() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_editgoods, null);
    }

    @Override
    protected void http() {
        super.http();
        Map<String, String> map = new HashMap<>();
        map.put("goods_commonid", goods_commonid);
        DebugUtils.printLogD("goods_commonid---" + goods_commonid);
        String url = "http://mall.example/mobile/index.php?act=seller_goods&op=goods_info";
        DebugUtils.printLogD("url --- " + url);
        // The merchant key saved in shared preferences goes with the request; saveHttp sends the
        // same key.
        map.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        RemoteDataHandler.asyncLoginPostDataString(url, map,myApplication,new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                ToastUtil.dissMissDialog();
                String json = data.getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    DebugUtils.printLogD(data.getJson());
                    // Only code 200 counts as success; the body is parsed before the check so the
                    // error text can be read from it on failure.
                    if (data.getCode() == 200) {
                        // getString accepts a nested object or a string holding one, and the text
                        // is then parsed again as an object.
                        String info = object.getString("goodscommon_info");
                        JSONObject info1 = new JSONObject(info);
                        goods_name.setText(info1.getString("goods_name"));
                        goods_price.setText(info1.getString("goods_price"));
                        goods_marketprice.setText(info1.getString("goods_marketprice"));
                        goods_costprice.setText(info1.getString("goods_costprice"));
                        goods_storage.setText(info1.getString("g_storage"));
                        goods_storage_alarm.setText(info1.getString("goods_storage_alarm"));
                        goods_barcode.setText(info1.getString("goods_barcode"));
                        DebugUtils.printLogD("goods_barcode----" + info1.getString("goods_barcode"));
                        // Kept for saveHttp, which sends it as cate_id.
                        gc_id = info1.getString("gc_id");
                    } else {
                        Toast.makeText(EditorStoreActivity.this, object.getString("error"), Toast.LENGTH_SHORT).show();
                        // With no record to edit, the screen closes.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Null until a successful load, so a save before then puts null under cate_id.
     */
    String gc_id;
    private void saveHttp() {
        String good_name = goods_name.getText().toString().trim();
        String good_price = goods_price.getText().toString().trim();
        String good_marketprice = goods_marketprice.getText().toString().trim();
        String good_costprice = goods_costprice.getText().toString().trim();
        String good_storage = goods_storage.getText().toString().trim();
        String good_storage_alarm = goods_storage_alarm.getText().toString().trim();
        String good_barcode = goods_barcode.getText().toString().trim();

        // Name, price, market price and storage are required, while cost price, alarm and barcode
        // may be empty. Values are trimmed first, so a field holding only spaces counts as empty
        // and blocks the request.
        if (TextUtils.isEmpty(good_name) || TextUtils.isEmpty(good_marketprice) || TextUtils.isEmpty(good_price) || TextUtils.isEmpty(good_storage)) {
            ToastUtil.showSystemToast(this, "必填项输入不能为空!");
        } else {
            String url = "http://mall.example/mobile/index.php?act=seller_goods&op=goods_edit";
            Map<String, String> map = new HashMap<>();
            map.put("key", SpUtils.getSpString(this, "store_merchants_key"));
            map.put("commonid", goods_commonid);
            map.put("g_name", good_name);
            map.put("g_price", good_price);
            map.put("g_marketprice", good_marketprice);
            map.put("g_costprice", good_costprice);
            map.put("g_storage", good_storage);
            map.put("g_alarm", good_storage_alarm);
            map.put("g_barcode", good_barcode);
            map.put("cate_id", gc_id);
            DebugUtils.printLogD("goods_barcode----" + good_barcode);
            RemoteDataHandler.asyncLoginPostDataString(url, map, myApplication,new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    ToastUtil.dissMissDialog();
                    String json = data.getJson();
                    try {
                        JSONObject object = new JSONObject(json);
                        DebugUtils.printLogD(data.getJson());
                        // On success the screen closes; on any other code it stays open with the
                        // server error so the values can be corrected and saved again.
                        if (data.getCode() == 200) {
                            Toast.makeText(EditorStoreActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(EditorStoreActivity.this, object.getString("error"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save view is handled; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.save:
                saveHttp();
                break;
        }
    }
}

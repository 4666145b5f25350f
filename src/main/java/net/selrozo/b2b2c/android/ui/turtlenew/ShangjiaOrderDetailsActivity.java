package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.StringUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情 of a store order (extra order_id; opened from the order and return lists): number,
 * state, time, buyer, receiver, message, goods and amounts, asked with the merchant key.
 */
public class ShangjiaOrderDetailsActivity extends BaseActivity {

    private MyShopApplication myApplication;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs initView, so order_id is read before http builds the request.
        super.onCreate(savedInstanceState);
        // This must be set before http(), which passes it on.
        myApplication = (MyShopApplication) getApplicationContext();
        // The dialog is closed in the callback on any answer, including no answer.
        ToastUtil.showLodingDialog(this, "请稍后~~~");
        http();
    }

    @Override
    protected View getView() {
        return View.inflate(this, R.layout.activity_shangjia_order_details, null);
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
    protected void initView() {
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void http() {
        HashMap<String, String> map = new HashMap<>();
        // Empty text when no merchant key is stored.
        map.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        // A missing extra leaves null here, which send turns into an empty value.
        map.put("order_id", order_id);
        RemoteDataHandler.asyncLoginPostDataString("http://shop.example/mobile/index.php?act=seller_order&op=order_info", map, myApplication,
                new RemoteDataHandler.Callback() {
                    @Override
                    public void dataLoaded(ResponseData data) {
                        ToastUtil.dissMissDialog();
                        String json = data.getJson();
                        // This covers -1 (no answer) too; json is then the error text: "datas",
                        // the whole body, or the fixed network error JSON.
                        if (data.getCode() != 200) {
                            ShopHelper.showApiError(ShangjiaOrderDetailsActivity.this, json);
                            return;
                        }
                        try {
                            // The answer's "datas" must hold an "order_info" object. Without it
                            // the exception is only logged, and the screen stays unfilled.
                            show(new JSONObject(json).getJSONObject("order_info"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void show(JSONObject info) throws JSONException {
        text(R.id.order_sn, "订单号: " + info.optString("order_sn"));
        text(R.id.order_state, info.optString("state_desc"));
        // "0" stands in for a missing time, so getStrTime always gets numeric text.
        text(R.id.order_time, "下单时间: " + StringUtils.getStrTime(info.optString("add_time", "0")));
        text(R.id.buyer_info, "买家: " + info.optString("buyer_name") + "  " + info.optString("buyer_phone"));
        text(R.id.reciver_info, "收货人: " + info.optString("reciver_name") + "  " + info.optString("reciver_phone")
                + "\n" + info.optString("reciver_address"));
        text(R.id.order_message, "买家留言: " + info.optString("order_message"));
        LinearLayout goods = (LinearLayout) findViewById(R.id.goods_container);
        // Clearing first means a second show does not repeat the goods lines.
        goods.removeAllViews();
        JSONArray rows = info.optJSONArray("extend_order_goods");
        // Without "extend_order_goods", no goods lines are shown.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            TextView line = new TextView(this);
            // Example line: "T恤  ×2  ￥59.00".
            line.setText(row.optString("goods_name") + "  ×" + row.optString("goods_num") + "  ￥" + row.optString("goods_price"));
            goods.addView(line);
        }
        text(R.id.goods_amount, "商品金额: ￥" + info.optString("goods_amount") + "  运费: ￥" + info.optString("shipping_fee"));
        text(R.id.order_amount, "实付: ￥" + info.optString("order_amount"));
    }

    /**
     * The id must be a TextView in the layout.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}

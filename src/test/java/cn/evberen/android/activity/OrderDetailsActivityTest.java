package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.call;
import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.User;

/**
 * The older seller order pages, from their manifest entries (nothing in the app opens them):
 * an unpaid order's detail with a new price, and the store's open group buys, one formed by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerChangesAnUnpaidOrdersPrice() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000101", "阿桥水果").get("store_id").getAsInt();
        int goodsId = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 12).get("goods_id").getAsInt();
        User buyer = s.account.newAccount("13800000102", TestLogin.PASSWORD);
        s.users().login(buyer);
        call(s, buyer, "OrderSecondJava", "{\"goods\": \"" + goodsId + "|2\", \"since_hand\": 1}");
        JsonObject order = s.shopping.orders.values().iterator().next();
        new SellerSupport().logIn(s, "13800000101");
        SellerSupport.bindPrintService();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("order_id", String.valueOf(order.get("order_id").getAsInt()));
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, intent);
        await(() -> "待支付".equals(((TextView) detail.findViewById(R.id.mOrderStateName)).getText().toString()));
        assertEquals("订单号:" + order.get("order_sn").getAsString(), ((TextView) detail.findViewById(R.id.mOrderNumber)).getText().toString());

        tap(detail, R.id.mOrderBook);
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.mLayoutContent)).setText("20");
        tap(price.findViewById(R.id.mLayoutSubmit));
        await(() -> order.get("order_amount").getAsDouble() == 20);
        await(() -> "￥20.0".equals(((TextView) detail.findViewById(R.id.mOrderAllMoney)).getText().toString()));
    }

    @Test
    public void theSellerFormsAGroupByHand() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000103", "阿桥水果").get("store_id").getAsInt();
        JsonObject goods = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 12);
        goods.addProperty("pintuanFlag", 1);
        goods.addProperty("pintuanPrice", 9);
        goods.addProperty("pintuanOrderNum", 3);
        User buyer = s.account.newAccount("13800000104", TestLogin.PASSWORD);
        s.users().login(buyer);
        call(s, buyer, "OrderSecondJava", "{\"goods\": \"" + goods.get("goods_id").getAsInt() + "|1\", \"since_hand\": 1, \"pintuan\": 1}");
        JsonObject order = s.shopping.orders.values().iterator().next();
        call(s, buyer, "getPayWithAliPay", "{\"orderId\": \"" + order.get("order_id").getAsInt() + "\"}");
        s.shopping.paymentPaid(s.shopping.pendingPayments().get(0));
        assertEquals("待拼团", order.get("state_desc").getAsString());
        new SellerSupport().logIn(s, "13800000103");

        PinTuanActivity groups = open(PinTuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), PinTuanActivity.class));
        ListView list = groups.findViewById(R.id.mListView);
        await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("拼团 1  1/3人", ((TextView) row.findViewById(R.id.pingtuan_goods_name)).getText().toString());
        tap(row.findViewById(R.id.pingtuan_right));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> "待接单".equals(order.get("state_desc").getAsString()));
    }
}

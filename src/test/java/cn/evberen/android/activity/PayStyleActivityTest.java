package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.module.orderDetail.OrderDetailOneAct;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * J20: an unpaid order's "去支付" opens the cashier; without a way picked it asks for one; WeChat
 * (not installed) leaves it unpaid; Alipay pays it: the payment service's notice marks it paid and
 * the order detail opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class PayStyleActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void paysAnOrderWithAlipay() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000005");
        int orderId = shop.placeOrder(user, shop.goods(store, "红富士苹果", 12.5, 10), shop.goods(store, "海南香蕉", 6, 10));
        JsonObject order = server.get().shopping.orders.get(orderId);
        shop.openMain();
        shop.logIn(user.phone);
        Activity orders = shop.openOrders();
        View page = orders.getWindow().getDecorView();
        await(() -> shows(page, "去支付"));
        tap(find(page, "去支付"));
        PayStyleActivity cashier = open(PayStyleActivity.class, nextStarted());
        assertTrue(shows(cashier.getWindow().getDecorView(), "确认支付  ¥ 18.5"));

        tap(cashier, R.id.mSubmitPay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(cashier, R.id.mWxPay);
        tap(cashier, R.id.mSubmitPay);
        await(() -> "未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", order.get("state_desc").getAsString());

        PayTask.setPaidForTest(true);
        tap(cashier, R.id.mAlliPay);
        tap(cashier, R.id.mSubmitPay);
        await(cashier::isFinishing);
        // the payment service tells the server: Alipay's notice for the trade the app paid (the newest)
        java.util.List<String> trades = server.get().shopping.pendingPayments();
        assertEquals(2, trades.size());
        trades.sort(java.util.Comparator.comparingLong(t -> Long.parseLong(t.substring(1))));
        assertTrue(server.get().shopping.paymentPaid(trades.get(1)));
        assertEquals("订单已经支付!", ShadowToast.getTextOfLatestToast());
        Intent detail = nextStarted();
        assertEquals(OrderDetailOneAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(orderId), detail.getStringExtra("orderId"));
        assertEquals("待接单", order.get("state_desc").getAsString());
        assertEquals("alipay", order.get("payment_code").getAsString());
    }
}

package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.SuborderList;
import cn.evberen.android.module.orderDetail.OrderDetailOneAct;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * An unpaid order's "去支付" opens the cashier; without a way picked it asks for one; Alipay
 * or WeChat pays it: the payment service's notice marks it paid, the cashier closes and the order
 * detail opens. A WeChat payment the user leaves keeps it unpaid and the cashier open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class PayStyleActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
        IWXAPI.setPaidForTest(false);
    }

    private JsonObject order;
    private int orderId;

    /** A buyer's unpaid order (two goods of one store, 18.5) and the cashier its "去支付" opens. */
    private PayStyleActivity openCashier(String phone) throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress(phone);
        orderId = shop.placeOrder(user, shop.goods(store, "红富士苹果", 12.5, 10), shop.goods(store, "海南香蕉", 6, 10));
        order = server.get().shopping.orders.get(orderId);
        shop.openMain();
        shop.logIn(user.phone);
        Activity orders = shop.openOrders();
        View page = orders.getWindow().getDecorView();
        await(() -> shows(page, "去支付"));
        tap(find(page, "去支付"));
        PayStyleActivity cashier = open(PayStyleActivity.class, nextStarted());
        assertTrue(shows(cashier.getWindow().getDecorView(), "确认支付  ¥ 18.5"));
        return cashier;
    }

    @Test
    public void paysAnOrderWithAlipay() throws Exception {
        PayStyleActivity cashier = openCashier("13300000005");
        tap(cashier, R.id.mSubmitPay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        PayTask.setPaidForTest(true);
        tap(cashier, R.id.mAlliPay);
        tap(cashier, R.id.mSubmitPay);
        await(cashier::isFinishing);
        // the payment service tells the server: Alipay's notice for the trade the app paid
        java.util.List<String> trades = server.get().shopping.pendingPayments();
        assertEquals(1, trades.size());
        assertTrue(server.get().shopping.paymentPaid(trades.get(0)));
        opensThePaidOrder("alipay");
    }

    @Test
    public void paysAnOrderWithWeChat() throws Exception {
        PayStyleActivity cashier = openCashier("13300000006");
        tap(cashier, R.id.mWxPay);
        tap(cashier, R.id.mSubmitPay);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, nextStarted());   // WeChat's answer: the user left the payment
        assertFalse(cashier.isFinishing());
        assertEquals("待付款", order.get("state_desc").getAsString());

        IWXAPI.setPaidForTest(true);
        tap(cashier, R.id.mSubmitPay);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the payment service's notice for the newest trade (the prepayid WeChat was handed)
        java.util.List<String> trades = server.get().shopping.pendingPayments();
        assertEquals(2, trades.size());
        trades.sort(java.util.Comparator.comparingLong(t -> Long.parseLong(t.substring(1))));
        assertTrue(server.get().shopping.paymentPaid(trades.get(1)));
        open(WXPayEntryActivity.class, nextStarted());   // WeChat's answer: paid
        assertTrue(cashier.isFinishing());
        opensThePaidOrder("wxpay");
    }

    @Test
    public void paysTheOrdersOfTwoStoresWithWeChat() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        User user = shop.buyerWithAddress("13300000007");
        shop.placeOrder(user, shop.goods(shop.store("果园鲜果店", 9001), "红富士苹果", 12.5, 10),
                shop.goods(shop.store("城东粮油店", 9002), "东北大米", 30, 10));
        shop.openMain();
        shop.logIn(user.phone);
        // the cashier as the order confirmation opens it: one sub-order a store
        NewOrderTwoDatas placed = new NewOrderTwoDatas();
        placed.setSuborder_list(new java.util.ArrayList<>());
        placed.setSurplusTime(System.currentTimeMillis() / 1000 + 900);
        for (JsonObject one : server.get().shopping.orders.values()) {
            SuborderList sub = new SuborderList();
            sub.setOrder_id(one.get("order_id").getAsInt());
            placed.getSuborder_list().add(sub);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayStyleActivity.class)
                .putExtra("bean", placed).putExtra("total_price", 42.5).putExtra("pay_type", "shop_nc");
        PayStyleActivity cashier = open(PayStyleActivity.class, start);
        tap(cashier, R.id.mWxPay);
        tap(cashier, R.id.mSubmitPay);
        // one WeChat trade for both orders: its notice pays them both
        await(() -> !server.get().shopping.pendingPayments().isEmpty());
        assertTrue(server.get().shopping.paymentPaid(server.get().shopping.pendingPayments().get(0)));
        for (JsonObject one : server.get().shopping.orders.values()) {
            assertEquals("待接单", one.get("state_desc").getAsString());
        }
    }

    private void opensThePaidOrder(String way) {
        assertEquals("订单已经支付!", ShadowToast.getTextOfLatestToast());
        Intent detail = nextStarted();
        assertEquals(OrderDetailOneAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(orderId), detail.getStringExtra("orderId"));
        assertEquals("待接单", order.get("state_desc").getAsString());
        assertEquals(way, order.get("payment_code").getAsString());
    }
}

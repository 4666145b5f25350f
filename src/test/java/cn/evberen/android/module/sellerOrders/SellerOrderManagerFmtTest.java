package cn.evberen.android.module.sellerOrders;

import static cn.evberen.android.activity.SellerSupport.call;
import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInServer;
import standin.User;

/**
 * The seller's orders (订单 tab): a paid order comes in, is accepted (马上接单) and shipped
 * (马上发货); the buyer then asks for the money back and the seller agrees in the order's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SellerOrderManagerFmtTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerTakesShipsAndRefundsAnOrder() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000091", "阿桥水果").get("store_id").getAsInt();
        JsonObject goods = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 12);
        int goodsId = goods.get("goods_id").getAsInt();

        // a buyer orders two to pick up and pays (the payment service's notice)
        User buyer = s.account.newAccount("13800000092", TestLogin.PASSWORD);
        s.users().login(buyer);
        call(s, buyer, "OrderSecondJava", "{\"goods\": \"" + goodsId + "|2\", \"since_hand\": 1}");
        JsonObject order = s.shopping.orders.values().iterator().next();
        String orderId = String.valueOf(order.get("order_id").getAsInt());
        call(s, buyer, "getPayWithAliPay", "{\"orderId\": \"" + orderId + "\"}");
        s.shopping.paymentPaid(s.shopping.pendingPayments().get(0));
        assertEquals("待接单", order.get("state_desc").getAsString());

        StoreActivity store = new SellerSupport().enterStore(s, "13800000091");
        tap(store, R.id.mMenuOrder);
        View receiving = page(store, "receiving");
        await(() -> findText(receiving, "马上接单") != null);
        StandInServerRule.awaitAnswers(); // the other pages and the tab counts have loaded too
        tap(findText(receiving, "马上接单"));
        await(() -> "待发货".equals(order.get("state_desc").getAsString()));

        View toShip = page(store, "start_send");
        await(() -> findText(toShip, "马上发货") != null);
        StandInServerRule.awaitAnswers(); // no reload of the page is still on its way
        tap(findText(toShip, "马上发货"));
        await(() -> "待自提".equals(order.get("state_desc").getAsString()));

        View shipped = page(store, "start_cargo");
        await(() -> findText(shipped, "阿克苏苹果") != null);
        call(s, buyer, "orderRefund", "{\"orderId\": \"" + orderId + "\", \"reason\": \"不想要了\"}");
        View row = findText(shipped, "阿克苏苹果");
        while (row.findViewById(R.id.view) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.view));
        SellerOrderDetailAct detail = open(SellerOrderDetailAct.class, nextStarted());
        await(() -> "同意退款".equals(((TextView) detail.findViewById(R.id.txt_right)).getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.txt_money_total)).getText().toString().endsWith(" 共2件商品"));
        tap(detail, R.id.txt_right);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // the server gives the stock back after it sets the state
        await(() -> "已退款".equals(order.get("state_desc").getAsString()) && goods.get("goods_storage").getAsInt() == 10);
        assertEquals(10, goods.get("goods_storage").getAsInt());
    }

    /** The order tab's page of one state (its SellerOrderStateFmt). */
    private static View page(StoreActivity store, String status) {
        Fragment found = find(store.getSupportFragmentManager(), status);
        if (found == null) {
            throw new AssertionError("no page " + status);
        }
        return found.getView();
    }

    private static Fragment find(FragmentManager manager, String status) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SellerOrderStateFmt && status.equals(f.getArguments().getString("status"))) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), status) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}

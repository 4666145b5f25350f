package cn.evberen.android.module.orderDetail;

import static cn.evberen.android.ShopFlow.byClass;
import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.User;

/**
 * An order of the list opens the detail its state asks for: an unpaid one (cancelled there,
 * then shown as cancelled), one a courier brings (the courier shown; receipt confirmed there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class OrderDetailTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private View page;

    @Test
    public void unpaidCancelledAndDeliveredConfirmed() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000007");
        JsonObject unpaid = server.get().shopping.orders.get(shop.placeOrder(user, shop.goods(store, "红富士苹果", 12.5, 10),
                shop.goods(store, "砀山梨", 5, 10)));
        JsonObject coming = server.get().shopping.orders.get(shop.placeOrder(user, shop.goods(store, "海南香蕉", 6, 10)));
        server.get().shopping.setState(coming, "待收货", 4);
        JsonObject courier = new JsonObject();
        courier.addProperty("member_id", "7001");
        courier.addProperty("member_name", "快递小龟");
        courier.addProperty("mobile", "13900007001");
        courier.addProperty("profileId", "7001");
        coming.add("extend_logistics", courier);
        shop.openMain();
        shop.logIn(user.phone);
        page = shop.openOrders().getWindow().getDecorView();
        await(() -> shows(list(), "海南香蕉") && shows(list(), "红富士苹果"));

        tap(row("红富士苹果").findViewById(R.id.view));
        OrderDetailOneAct one = open(OrderDetailOneAct.class, nextStarted());
        await(() -> shows(one.getWindow().getDecorView(), "取消订单"));
        assertEquals("待付款", ((TextView) one.findViewById(R.id.txt_order_status)).getText().toString());
        assertTrue(shows(one.getWindow().getDecorView(), "果园鲜果店"));
        assertTrue(goodsListed(one, "红富士苹果", "砀山梨"));
        tap(one, R.id.txt_left);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(one::isFinishing);
        assertEquals("已取消", unpaid.get("state_desc").getAsString());
        OrderDetailThreeAct cancelled = open(OrderDetailThreeAct.class, nextStarted());
        await(() -> shows(cancelled.getWindow().getDecorView(), "已取消"));
        assertTrue(goodsListed(cancelled, "红富士苹果", "砀山梨"));

        tap(row("海南香蕉").findViewById(R.id.view));
        OrderDetailTwoAct two = open(OrderDetailTwoAct.class, nextStarted());
        await(() -> shows(two.getWindow().getDecorView(), "快递小龟"));
        assertEquals("小龟正在配送", ((TextView) two.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals("确认收货", ((TextView) two.findViewById(R.id.txt_right)).getText().toString());
        assertTrue(goodsListed(two, "海南香蕉"));
        tap(two, R.id.txt_right);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> "已完成".equals(coming.get("state_desc").getAsString()));
        // the finished order, not yet reviewed, offers its review; the goods are counted
        OrderDetailThreeAct done = open(OrderDetailThreeAct.class, nextStarted());
        await(() -> {
            TextView total = done.findViewById(R.id.txt_money_total); // none while the page loads
            return total != null && total.getText().toString().endsWith(" 共1件商品");
        });
        assertTrue(done.findViewById(R.id.txt_to_evaluation).isShown());
    }

    /** Whether the goods list (sized as a 47dp header and a 77dp row per goods) lays out each goods row. */
    private static boolean goodsListed(android.app.Activity detail, String... names) {
        for (String name : names) {
            if (!shows(detail.findViewById(R.id.rv_order_goods), name)) {
                return false;
            }
        }
        return true;
    }

    private ViewGroup list() {
        XRecyclerView list = byClass(page, R.id.mRecyclerView, XRecyclerView.class);
        return list != null ? list : (ViewGroup) page;
    }

    /** The order row that lists the goods. */
    private View row(String goodsName) {
        View view = find(list(), goodsName);
        while (view.findViewById(R.id.view) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}

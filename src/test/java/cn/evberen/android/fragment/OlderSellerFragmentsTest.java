package cn.evberen.android.fragment;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.MoneySupport;
import cn.evberen.android.activity.ProductAnalysisActivity;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.fragment.order.StartCargoFragment;
import cn.evberen.android.fragment.order.StartRefundFragment;
import cn.evberen.android.fragment.order.StartSendFragment;
import cn.evberen.android.fragment.order.ToBePaidFragment;
import cn.evberen.android.fragment.settlement.MoneyRefundFragment;
import cn.evberen.android.fragment.settlement.OrderAmountFragment;
import cn.evberen.android.fragment.settlement.OrderQuantityFragment;
import cn.evberen.android.fragment.settlement.OrderRefundQuantityFragment;

import com.drarilin.android.activity.BaseClActivity;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.StandInServer;
import standin.User;

/**
 * The older seller pages nothing in the live app opens, each in the app's own
 * fragment host (BaseClActivity, as the main window and the older Mine page host their pages):
 * the order pages (StoreOrderListFragment and its tabs), the settlement centre, the goods in
 * buyers' carts; and the favourites and carts tabs of the goods analysis (ProductAnalysisActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class OlderSellerFragmentsTest {

    private static final String SELLER = "13800000501";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theOlderOrderPagesListTheOrdersAndCancelAnUnpaidOne() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        JsonObject apple = flow.goods(store, "苹果", 12, 50);
        User buyer = flow.buyerWithAddress("13900000501");
        int unpaid = flow.placeOrder(buyer, apple);
        int paid = MoneySupport.paidOrder(flow, buyer, apple);
        int done = MoneySupport.paidOrder(flow, buyer, apple);
        MoneySupport.received(flow, buyer, done);
        int accepted = MoneySupport.paidOrder(flow, buyer, apple);
        s.shopping.setState(s.shopping.orders.get(accepted), "待发货", 1);
        int onTheWay = MoneySupport.paidOrder(flow, buyer, apple);
        s.shopping.setState(s.shopping.orders.get(onTheWay), "待收货", 5);
        int askedBack = MoneySupport.paidOrder(flow, buyer, apple);
        JsonObject refund = new JsonObject();
        refund.addProperty("orderId", askedBack);
        refund.addProperty("reason", "不想要了");
        refund.addProperty("message", "");
        flow.call("orderRefund", refund, buyer.token);
        new SellerSupport().logIn(s, SELLER);

        Bundle args = new Bundle();
        args.putInt("page", 1);
        BaseClActivity host = host(StoreOrderListFragment.class, args);
        View page = host.findViewById(android.R.id.content);
        await(() -> ShopFlow.find(page, "订单编号: " + sn(s, unpaid)) != null && ShopFlow.find(page, "订单编号: " + sn(s, paid)) != null);
        assertNotNull(ShopFlow.find(page, "马上接单"));
        // each tab lists its orders when picked: 待发货, 待收货, 退单
        View tabs = page.findViewById(R.id.mMagicIndicator);
        tap(ShopFlow.find(tabs, "待发货"));
        await(() -> ShopFlow.find(fragment(host, StartSendFragment.class).getView(), "订单编号: " + sn(s, accepted)) != null);
        tap(ShopFlow.find(tabs, "待收货"));
        await(() -> ShopFlow.find(fragment(host, StartCargoFragment.class).getView(), "订单编号: " + sn(s, onTheWay)) != null);
        tap(ShopFlow.find(tabs, "退单"));
        await(() -> ShopFlow.find(fragment(host, StartRefundFragment.class).getView(), "订单编号: " + sn(s, askedBack)) != null);
        assertNotNull(ShopFlow.find(fragment(host, StartSendFragment.class).getView(), "马上发货"));
        assertNotNull(ShopFlow.find(fragment(host, StartRefundFragment.class).getView(), "同意退款"));

        // 待成交: the seller cancels the unpaid order
        View unpaidRow = ShopFlow.rowOf(ShopFlow.find(page, "订单编号: " + sn(s, unpaid)), (ViewGroup) toBePaid(host).getView().findViewById(R.id.mToBePaidListView));
        tap(unpaidRow.findViewById(R.id.mItemGoodsRight));
        tap(ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> ShopFlow.find(page, "订单编号: " + sn(s, unpaid)) == null);
        assertEquals("已取消", s.shopping.orders.get(unpaid).get("state_desc").getAsString());

        // the title's menu: 已完成 lists the finished order only
        tap(page.findViewById(R.id.mTitleName));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.finish));
        await(() -> ShopFlow.find(page.findViewById(R.id.mStoreOrderListView), "订单编号: " + sn(s, done)) != null);
        assertEquals("已完成", text(page, R.id.mTitleName));
        assertEquals(null, ShopFlow.find(page.findViewById(R.id.mStoreOrderListView), "订单编号: " + sn(s, paid)));
    }

    @Test
    public void theOlderStatisticsPagesCountTheStoresOrdersCartsAndFavourites() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        JsonObject apple = flow.goods(store, "苹果", 10, 50);
        JsonObject pear = flow.goods(store, "香梨", 6, 50);
        User first = flow.buyerWithAddress("13900000502");
        User second = flow.buyerWithAddress("13900000503");
        int kept = MoneySupport.paidOrder(flow, first, apple, pear);
        int alsoKept = MoneySupport.paidOrder(flow, second, apple);
        int givenBack = MoneySupport.paidOrder(flow, second, pear);
        MoneySupport.refunded(flow, second, givenBack);
        s.shopping.addToCart(first, apple.get("goods_id").getAsInt(), "", 3);
        s.shopping.addToCart(second, pear.get("goods_id").getAsInt(), "", 1);
        s.account.addFavourite(first, pear.get("goods_id").getAsInt());
        s.account.addFavourite(second, pear.get("goods_id").getAsInt());
        new SellerSupport().logIn(s, SELLER);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());

        // the settlement centre: today's orders (the two kept), their amount, the one given back and its money
        BaseClActivity settlement = host(SettlementFragment.class, null);
        String takings = String.format("%.2f", amount(s, kept) + amount(s, alsoKept));
        String refunds = String.format("%.2f", amount(s, givenBack));
        await(() -> "2".equals(todayCount(settlement, OrderQuantityFragment.class))
                && "1".equals(todayCount(settlement, OrderRefundQuantityFragment.class))
                && takings.equals(todayCount(settlement, OrderAmountFragment.class))
                && refunds.equals(todayCount(settlement, MoneyRefundFragment.class)));
        assertEquals(today, text(fragment(settlement, OrderQuantityFragment.class).getView(), R.id.mItemData));

        // the goods in buyers' carts, most pieces first
        BaseClActivity carts = host(AddCartFragment.class, null);
        View grid = carts.findViewById(R.id.mListView);
        await(() -> ShopFlow.find(grid, "苹果") != null && ShopFlow.find(grid, "香梨") != null);
        assertEquals("加购 3", text(ShopFlow.rowOf(ShopFlow.find(grid, "苹果"), (ViewGroup) grid), R.id.goods_grid_sales));
        assertEquals("加购 1", text(ShopFlow.rowOf(ShopFlow.find(grid, "香梨"), (ViewGroup) grid), R.id.goods_grid_sales));

        // the goods analysis: 收藏 and 加购 count today's favourites and carts (自定义, today picked)
        ProductAnalysisActivity analysis = Robolectric.buildActivity(ProductAnalysisActivity.class).setup().get();
        View favourites = fragment(analysis, BigDataCollectionFragment.class).getView();
        tap(favourites.findViewById(R.id.mRBCustom));
        tap(favourites.findViewById(R.id.mCustomStartTime));
        MoneySupport.pickDate(Calendar.getInstance());
        await(() -> ShopFlow.find(favourites, "1. 香梨") != null);
        assertEquals("2", text(ShopFlow.rowOf(ShopFlow.find(favourites, "1. 香梨"), (ViewGroup) favourites.findViewById(R.id.mRecyclerView)), R.id.goods_grid_sales));
        assertEquals(null, ShopFlow.find(favourites, "2. 苹果"));

        ((android.support.v4.view.ViewPager) analysis.findViewById(R.id.mViewPager)).setCurrentItem(2);
        SellerSupport.idle();
        View inCarts = fragment(analysis, BigDataCartFragment.class).getView();
        tap(inCarts.findViewById(R.id.mRBCustom));
        tap(inCarts.findViewById(R.id.mCustomEndTime));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        MoneySupport.pickDate(tomorrow);
        assertEquals("选择时间不能大于今天", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(inCarts.findViewById(R.id.mCustomEndTime));
        MoneySupport.pickDate(Calendar.getInstance());
        await(() -> ShopFlow.find(inCarts, "1. 苹果") != null && ShopFlow.find(inCarts, "2. 香梨") != null);
        assertEquals("3", text(ShopFlow.rowOf(ShopFlow.find(inCarts, "1. 苹果"), (ViewGroup) inCarts.findViewById(R.id.mRecyclerView)), R.id.goods_grid_sales));
    }

    /** The app's fragment host showing the fragment (extras key_fragment_class and key_fragment_bundle). */
    private static BaseClActivity host(Class<? extends Fragment> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseClActivity.class).putExtra("key_fragment_class", page);
        if (args != null) {
            intent.putExtra("key_fragment_bundle", args);
        }
        BaseClActivity host = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        SellerSupport.idle();
        return host;
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f != null && f.getChildFragmentManager().getFragments() != null) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(child)) {
                        return cls.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static Fragment toBePaid(BaseClActivity host) {
        return fragment(host, ToBePaidFragment.class);
    }

    /** The first row's count of a settlement page (today's), or null before it loaded. */
    private static String todayCount(BaseClActivity host, Class<? extends Fragment> page) {
        View list = fragment(host, page).getView().findViewById(R.id.mListView);
        View count = list.findViewById(R.id.mItemNum);
        return count == null ? null : ((android.widget.TextView) count).getText().toString();
    }

    private static String sn(StandInServer s, int orderId) {
        return s.shopping.orders.get(orderId).get("order_sn").getAsString();
    }

    private static double amount(StandInServer s, int orderId) {
        return s.shopping.orders.get(orderId).get("order_amount").getAsDouble();
    }
}

package cn.evberen.android.module.buyerOrder;

import static cn.evberen.android.ShopFlow.byClass;
import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.rowOf;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import lanmenia.NewStoreMoreHundredActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * The buyer's order list (Mine › 订单, all orders): cancels an unpaid order and buys it again,
 * urges a seller and asks a refund (a reason must be picked), confirms receipt, asks a return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class NewAllOrderFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private FragmentActivity orders;

    @Test
    public void cancelBuyAgainUrgeRefundConfirmReturn() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000006");
        JsonObject apple = shop.goods(store, "红富士苹果", 12.5, 10);
        JsonObject unpaid = server.get().shopping.orders.get(shop.placeOrder(user, apple));
        JsonObject accepted = server.get().shopping.orders.get(shop.placeOrder(user, shop.goods(store, "海南香蕉", 6, 10)));
        JsonObject onTheWay = server.get().shopping.orders.get(shop.placeOrder(user, shop.goods(store, "阳光玫瑰葡萄", 29.9, 10)));
        JsonObject delivered = server.get().shopping.orders.get(shop.placeOrder(user, shop.goods(store, "麒麟西瓜", 39, 10)));
        // the seller has taken one; couriers bring two
        server.get().shopping.setState(accepted, "待发货", 1);
        server.get().shopping.setState(onTheWay, "待收货", 3);
        server.get().shopping.setState(delivered, "待收货", 5);
        shop.openMain();
        shop.logIn(user.phone);
        orders = (FragmentActivity) shop.openOrders();
        await(() -> shows(list(), "麒麟西瓜"));

        tap(button("红富士苹果", R.id.mItemLeft));     // 取消订单
        confirm();
        await(() -> "已取消".equals(unpaid.get("state_desc").getAsString()));
        await(() -> "重新购买".equals(button("红富士苹果", R.id.mItemRight).getText().toString()));
        tap(button("红富士苹果", R.id.mItemRight));
        android.content.Intent[] opened = new android.content.Intent[1];     // the store opens once the answer is in
        await(() -> server.get().shopping.cart.size() == 1 && (opened[0] = nextStarted()) != null);
        assertEquals(apple.get("goods_id").getAsInt(), server.get().shopping.cart.values().iterator().next().get("goods_id").getAsInt());
        assertEquals(NewStoreMoreHundredActivity.class.getName(), opened[0].getComponent().getClassName());

        assertEquals("催单", button("海南香蕉", R.id.mItemRight).getText().toString());
        tap(button("海南香蕉", R.id.mItemRight));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> accepted.get("urges").getAsInt() == 1);
        tap(button("海南香蕉", R.id.mItemLeft));      // 申请退款
        confirm();
        View reasons = popup();
        await(() -> shows(reasons, "商家缺货"));
        tap(reasons.findViewById(R.id.submit));
        assertEquals("请选择申请退款原因", ShadowToast.getTextOfLatestToast());
        tap(rowOf(find(reasons, "商家缺货"), (ViewGroup) reasons.findViewById(R.id.mRefundListView)).findViewById(R.id.check));
        tap(reasons.findViewById(R.id.submit));
        await(() -> "退款中".equals(accepted.get("state_desc").getAsString()));
        assertEquals("商家缺货", accepted.getAsJsonObject("refund").get("reason_info").getAsString());

        await(() -> "确认收货".equals(button("阳光玫瑰葡萄", R.id.mItemRight).getText().toString()));
        tap(button("阳光玫瑰葡萄", R.id.mItemRight));
        confirm();
        // the app shows 确认成功 and reloads the list once the answer is in (a dialog the next step must not meet)
        await(() -> "已完成".equals(onTheWay.get("state_desc").getAsString())
                && "再来一单".equals(button("阳光玫瑰葡萄", R.id.mItemLeft).getText().toString()));

        tap(button("麒麟西瓜", R.id.mItemLeft));       // 申请退货
        confirm();
        View returns = popup();
        await(() -> shows(returns, "收到商品破损"));
        tap(rowOf(find(returns, "收到商品破损"), (ViewGroup) returns.findViewById(R.id.mRefundListView)).findViewById(R.id.check));
        tap(returns.findViewById(R.id.submit));
        await(() -> "退货中".equals(delivered.get("state_desc").getAsString()));
        await(() -> shows(list(), "退货中"));
    }

    @Test
    public void aReturnTakesOnlyAReasonPickedInItsOwnPopupAndIsSentAsAReturn() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000006");
        JsonObject delivered = server.get().shopping.orders.get(shop.placeOrder(user, shop.goods(store, "麒麟西瓜", 39, 10)));
        server.get().shopping.setState(delivered, "待收货", 5);
        shop.openMain();
        shop.logIn(user.phone);
        orders = (FragmentActivity) shop.openOrders();
        await(() -> shows(list(), "麒麟西瓜"));

        // a reason picked, then the popup closed: the next one asks for a reason again
        tap(button("麒麟西瓜", R.id.mItemLeft));       // 申请退货
        confirm();
        View first = popup();
        await(() -> shows(first, "商品质量问题"));
        tap(rowOf(find(first, "商品质量问题"), (ViewGroup) first.findViewById(R.id.mRefundListView)).findViewById(R.id.check));
        tap(first.findViewById(R.id.close));
        tap(button("麒麟西瓜", R.id.mItemLeft));
        confirm();
        View returns = popup();
        await(() -> shows(returns, "收到商品破损"));
        tap(returns.findViewById(R.id.submit));
        assertEquals("请选择申请退货原因", ShadowToast.getTextOfLatestToast());
        tap(rowOf(find(returns, "收到商品破损"), (ViewGroup) returns.findViewById(R.id.mRefundListView)).findViewById(R.id.check));
        tap(returns.findViewById(R.id.submit));
        await(() -> "退货中".equals(delivered.get("state_desc").getAsString()));
        // sent as a return: with the reason's id
        assertEquals("13", delivered.getAsJsonObject("refund").get("reason_id").getAsString());
    }

    /**
     * The "all orders" page's list (LoadSir puts it in place once loaded; the page before that),
     * found through its fragment: the other tabs' lists, loaded sooner or later, hold some of its goods.
     */
    private ViewGroup list() {
        View all = allOrders(orders.getSupportFragmentManager()).getView();
        XRecyclerView list = byClass(all, R.id.mRecyclerView, XRecyclerView.class);
        return list != null ? list : (ViewGroup) all;
    }

    private static Fragment allOrders(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof NewAllOrderFragment && "all".equals(f.getArguments().getString("state_type"))) {
                return f;
            }
            Fragment inner = f.isAdded() ? allOrders(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A button of the order row that lists the goods. */
    private TextView button(String goodsName, int id) {
        View view = find(list(), goodsName);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** The reasons' panel (shown once the reasons arrived). */
    private static View popup() throws InterruptedException {
        PopupWindow[] popup = new PopupWindow[1];
        await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing());
        return popup[0].getContentView();
    }

    /** The question's "确定". */
    private static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}

package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.ShopFlow;
import cn.evberen.android.module.coupon.SelectCouponAct;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * From the cart to the order confirmation: the server works out the order (goods, spend-and-
 * save, freight) to the default address; the buyer picks a delivery time and a coupon and places
 * it: the order is kept with its amount and the cashier opens for what is left to pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class OrderComfirmActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private ShopFlow shop;

    /** The buyer's cart (apples 2 x 12.5, bananas 6) checked out from the cart tab. */
    private OrderComfirmActivity checkOut(User user) throws Exception {
        JsonObject store = shop.store("果园鲜果店", 9001);
        store.addProperty("freight", 4);
        store.add("ruleList", JsonParser.parseString("[{\"price\": 30, \"discount\": 5}, {\"price\": 60, \"discount\": 12}]"));
        server.get().shopping.addToCart(user, shop.goods(store, "红富士苹果", 12.5, 10).get("goods_id").getAsInt(), "", 2);
        server.get().shopping.addToCart(user, shop.goods(store, "海南香蕉", 6, 10).get("goods_id").getAsInt(), "", 1);
        MainFragmentActivity main = shop.openMain();
        shop.logIn(user.phone);
        tap(main, R.id.mMenuTabCart);
        await(() -> ShopFlow.shows(main.findViewById(R.id.mExpandableListView), "海南香蕉"));
        tap(ShopFlow.byClass(main.getWindow().getDecorView(), R.id.mGoodsCheck, CheckBox.class));
        tap(main, R.id.mCartSubmit);
        return open(OrderComfirmActivity.class, nextStarted());
    }

    @Test
    public void placesTheOrderWithDeliveryTimeAndCoupon() throws Exception {
        shop = new ShopFlow(server.get());
        User user = shop.buyerWithAddress("13300000003");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("targetName", "平台");
        coupon.addProperty("context", "满减通用券");
        coupon.addProperty("priceContext", "无门槛");
        coupon.addProperty("price", 3);
        coupon.addProperty("discountStr", "3");
        server.get().account.addCoupon(user, coupon, 7);
        OrderComfirmActivity confirm = checkOut(user);
        TextView pay = confirm.findViewById(R.id.price_total);
        await(() -> "实付 :¥30.00".equals(pay.getText().toString()));
        assertEquals("西湖区文三路100号3单元201", ((TextView) confirm.findViewById(R.id.local)).getText().toString());
        assertEquals("已优惠¥5.00", ((TextView) confirm.findViewById(R.id.youhuia)).getText().toString());

        // delivery on the second day offered, at its second time
        tap(confirm, R.id.mDesignationTime);
        Dialog times = ShadowDialog.getLatestDialog();
        tap(times.findViewById(R.id.mDialogSubmit));
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        RecyclerView days = times.findViewById(R.id.mRecyclerViewLeft);
        String day = ((TextView) days.getChildAt(1).findViewById(R.id.mDate)).getText().toString();
        tap(days.getChildAt(1).findViewById(R.id.view));
        RecyclerView hours = times.findViewById(R.id.mRecyclerViewRight);
        tap(hours.getChildAt(1).findViewById(R.id.view));
        tap(times.findViewById(R.id.mDialogSubmit));
        String booking = day.replace("月", "-").replace("日", "") + " 08:30";
        await(() -> booking.substring(5).equals(((TextView) confirm.findViewById(R.id.mCourierTime)).getText().toString()));

        tap(confirm.findViewById(R.id.order_store_coupon));
        Intent pick = nextStarted();
        SelectCouponAct coupons = open(SelectCouponAct.class, pick);
        // the list is in the window once it is loaded (a loading page stands in for it till then)
        await(() -> ShopFlow.shows(coupons.getWindow().getDecorView(), "满减通用券"));
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        tap(ShopFlow.ancestor(ShopFlow.find(list, "满减通用券"), R.id.rl_item_contain));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        await(() -> "实付 :¥27.00".equals(pay.getText().toString()));

        tap(confirm, R.id.btn_ok);
        Intent[] cashier = new Intent[1];
        await(() -> (cashier[0] = nextStarted()) != null);
        assertEquals(PayStyleActivity.class.getName(), cashier[0].getComponent().getClassName());
        assertEquals(27.0, cashier[0].getDoubleExtra("total_price", 0), 0);
        assertEquals("shop_nc", cashier[0].getStringExtra("pay_type"));
        JsonObject order = server.get().shopping.orders.values().iterator().next();
        assertEquals(27.0, order.get("order_amount").getAsDouble(), 0);
        assertEquals(booking, order.get("booking_time").getAsString());
        assertEquals("待付款", order.get("state_desc").getAsString());
        assertEquals(0, server.get().shopping.cart.size());
    }

    @Test
    public void reopenedCouponsCheckTheOneChosen() throws Exception {
        shop = new ShopFlow(server.get());
        User user = shop.buyerWithAddress("13300000005");
        for (String name : new String[]{"七天券", "十天券"}) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("targetName", "平台");
            coupon.addProperty("context", name);
            coupon.addProperty("priceContext", "无门槛");
            coupon.addProperty("discountStr", "2");
            server.get().account.addCoupon(user, coupon, name.equals("七天券") ? 7 : 10);
        }
        OrderComfirmActivity confirm = checkOut(user);
        await(() -> "实付 :¥30.00".equals(((TextView) confirm.findViewById(R.id.price_total)).getText().toString()));

        // the second coupon listed is chosen, then the list is opened again
        tap(confirm.findViewById(R.id.order_store_coupon));
        Intent pick = nextStarted();
        SelectCouponAct coupons = open(SelectCouponAct.class, pick);
        await(() -> ShopFlow.shows(coupons.getWindow().getDecorView(), "十天券"));
        tap(ShopFlow.ancestor(ShopFlow.find(coupons.findViewById(R.id.rv_coupon), "十天券"), R.id.rl_item_contain));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        shadowOf(confirm).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        tap(confirm.findViewById(R.id.order_store_coupon));
        SelectCouponAct again = open(SelectCouponAct.class, nextStarted());
        await(() -> ShopFlow.shows(again.getWindow().getDecorView(), "十天券"));
        RecyclerView list = again.findViewById(R.id.rv_coupon);
        assertEquals(R.mipmap.selected_coupon_icon, checkOf(list, "十天券"));
        assertEquals(R.drawable.rect_transparent, checkOf(list, "七天券"));
    }

    /** The drawable on the check of the coupon row showing the text. */
    private static int checkOf(RecyclerView list, String text) {
        ImageView check = ShopFlow.ancestor(ShopFlow.find(list, text), R.id.rl_item_contain).findViewById(R.id.img_lable);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void noAddressNoOrder() throws Exception {
        shop = new ShopFlow(server.get());
        OrderComfirmActivity confirm = checkOut(server.get().account.newAccount("13300000004", com.xgkp.android.TestLogin.PASSWORD));
        await(() -> "实付 :¥26.00".equals(((TextView) confirm.findViewById(R.id.price_total)).getText().toString()));
        tap(confirm, R.id.btn_ok);
        assertEquals("收货人姓名地址及相关数据不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.get().shopping.orders.isEmpty());
    }
}

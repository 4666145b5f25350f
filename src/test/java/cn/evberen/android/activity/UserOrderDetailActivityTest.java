package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.shows;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * The older order detail (UserOrderDetailActivity and CheckDetailActivity, from their manifest
 * entries, for the order kept under "orderId"): the delivery tab (receiver, courier, paid), the
 * details tab (store, state, goods, amount, receiver, number), the payment page (way, invoice);
 * an order the buyer does not have is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class UserOrderDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void deliveryAndDetailsOfTheOrder() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        User user = shop.buyerWithAddress("13300000017");
        int orderId = shop.placeOrder(user, shop.goods(store, "红富士苹果", 12.5, 10));
        JsonObject order = server.get().shopping.orders.get(orderId);
        order.addProperty("payment_code", "alipay");
        order.addProperty("payment_time", order.get("add_time").getAsLong() + 60);
        server.get().shopping.setState(order, "待收货", 4);
        JsonObject courier = new JsonObject();
        courier.addProperty("member_id", "7001");
        courier.addProperty("member_name", "快递小龟");
        courier.addProperty("mobile", "13900007001");
        order.add("extend_logistics", courier);
        shop.openMain();
        shop.logIn(user.phone);
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "orderId", String.valueOf(orderId));

        UserOrderDetailActivity detail = Robolectric.buildActivity(UserOrderDetailActivity.class).setup().get();
        View screen = detail.getWindow().getDecorView();
        await(() -> shows(screen, "快递小龟"));
        assertEquals("王小二", ((TextView) detail.findViewById(R.id.mDeliveryName)).getText().toString());
        assertFalse("0".equals(((TextView) detail.findViewById(R.id.mHavePayTime)).getText().toString()));

        ((TabLayout) detail.findViewById(R.id.mMyOrderList)).getTabAt(1).select();
        ShopFlow.idle();
        await(() -> shows(screen, "红富士苹果"));
        assertEquals("果园鲜果店", ((TextView) detail.findViewById(R.id.mDetailStoreName)).getText().toString());
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.mMyOrderState)).getText().toString());
        assertEquals(order.get("order_sn").getAsString(), ((TextView) detail.findViewById(R.id.mDetailNumber)).getText().toString());
        assertEquals("¥12.50", ((TextView) detail.findViewById(R.id.mItemTotalPrice)).getText().toString());
        assertEquals("西湖区文三路100号3单元201", ((TextView) detail.findViewById(R.id.mDetailAddress)).getText().toString());
        assertEquals("共1件商品", ((TextView) detail.findViewById(R.id.mItemTotalNum)).getText().toString());

        // the payment page of the same order
        CheckDetailActivity payment = Robolectric.buildActivity(CheckDetailActivity.class).setup().get();
        await(() -> "支付宝".equals(((TextView) payment.findViewById(R.id.mPayWay)).getText().toString()));
        assertTrue(((RadioButton) payment.findViewById(R.id.mNeedFalse)).isChecked());

        // an order the buyer does not have
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "orderId", String.valueOf(orderId + 1000));
        Robolectric.buildActivity(CheckDetailActivity.class).setup();
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}

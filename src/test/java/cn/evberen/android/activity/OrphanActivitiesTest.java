package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.User;

/**
 * Screens that nothing in the live app starts, each opened from its manifest entry with the extras
 * its code reads: the goods pictures pager (GoodsViewPageActivity), a chat picture
 * (ChatImgDialogActivity), the detailed address page (SaveLocalAcitivity), and an order's delivery
 * for its store (DeliveryInfoActivity: the courier and the receiver, from the server).
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanActivitiesTest {

    private static final String SELLER = "13800000601";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thePicturePagesShowTheOnePickedAndClose() throws Exception {
        String base = server.get().url() + "/files/";
        Intent pictures = new Intent(app, GoodsViewPageActivity.class)
                .putExtra("goodsData", new ArrayList<>(Arrays.asList(base + "1.png", base + "2.png", base + "3.png")))
                .putExtra("postion", 1);
        GoodsViewPageActivity pager = Robolectric.buildActivity(GoodsViewPageActivity.class, pictures).setup().get();
        ViewPager pages = pager.findViewById(R.id.viewpage);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        tap(pager, R.id.ba);
        assertTrue(pager.isFinishing());

        ChatImgDialogActivity picture = Robolectric.buildActivity(ChatImgDialogActivity.class,
                new Intent(app, ChatImgDialogActivity.class).putExtra("imgs", base + "1.png")).setup().get();
        tap(picture, R.id.views);
        assertTrue(picture.isFinishing());

        SaveLocalAcitivity address = Robolectric.buildActivity(SaveLocalAcitivity.class).setup().get();
        assertEquals("详细地址", ((TextView) address.findViewById(R.id.title)).getText().toString());
        // Saving has no effect here: the page neither keeps anything nor finishes.
        tap(address, R.id.mRightEdit);     // 保存 keeps nothing and stays
        assertEquals(false, address.isFinishing());
        tap(address, R.id.back);
        assertTrue(address.isFinishing());
    }

    @Test
    public void theDeliveryOfAStoresOrderShowsItsCourierAndReceiver() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        User buyer = flow.buyerWithAddress("13900000601");
        int orderId = MoneySupport.paidOrder(flow, buyer, flow.goods(store, "苹果", 12, 50));
        JsonObject courier = new JsonObject();     // the courier who took the order
        courier.addProperty("id", "7701");
        courier.addProperty("nickname", "李骑手");
        courier.addProperty("mobile", "13700007701");
        // The courier is put on the order as "express_info", and the page reads its name and
        // mobile from there.
        s.shopping.orders.get(orderId).add("express_info", courier);
        new SellerSupport().logIn(s, SELLER);

        Intent intent = new Intent(app, DeliveryInfoActivity.class).putExtra("order_id", String.valueOf(orderId));
        DeliveryInfoActivity delivery = Robolectric.buildActivity(DeliveryInfoActivity.class, intent).setup().get();
        TextView name = delivery.findViewById(R.id.mSendName);
        // The delivery info comes from the server, so the test waits for the courier's name.
        await(() -> "李骑手".equals(name.getText().toString()));
        assertEquals("王小二", ((TextView) delivery.findViewById(R.id.mDeliveryName)).getText().toString());
        assertEquals("西湖区文三路100号3单元201", ((TextView) delivery.findViewById(R.id.mDeliveryAddress)).getText().toString());

        tap(delivery, R.id.mSendPhone);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the courier's phone only opens the dialer with the number; it does not place a
        // call.
        assertEquals("tel:13700007701", dial.getDataString());
    }
}

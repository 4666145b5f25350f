package net.selrozo.b2b2c.android.ui.turtlenew;

import static com.xgkp.android.StandInServerRule.await;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.find;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.goods;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.logIn;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.open;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.order;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.row;
import static net.selrozo.b2b2c.android.ui.turtlenew.MerchantTests.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * Orders and after-sale: the merchant's order list shows the store's orders by tab; an order
 * the buyer picks up is handed over with the buyer's pick-up code (empty and wrong codes refused);
 * a refund the buyer asked for is agreed on the refund list. The server then holds the orders as
 * done and refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrdersTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void handOverAPickUpOrderAndAgreeToARefund() throws Exception {
        JsonObject store = store(server.get());
        JsonObject apple = goods(server.get(), store, "苹果", 5.5, 1);
        User buyer = server.get().users().register("13900002002", "pw123456");
        JsonObject pickUp = order(server.get(), store, apple, buyer, 2, "待自提");
        JsonObject unpaid = order(server.get(), store, apple, buyer, 0, "待付款");
        JsonObject refund = order(server.get(), store, apple, buyer, 0, "待发货");
        JsonObject asked = new JsonObject();
        asked.addProperty("type", "refund");
        asked.addProperty("reason_info", "不想要了");
        refund.add("refund", asked);
        server.get().shopping.setState(refund, "退款中", 1);
        logIn(server.get());

        ShangchengOrderListActivity orders = Robolectric.buildActivity(ShangchengOrderListActivity.class).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.listViewID);
        await(() -> row(list, sn(unpaid)) != null && row(list, sn(pickUp)) != null);
        orders.findViewById(R.id.btnOrderNotakes).performClick();
        await(() -> row(list, sn(unpaid)) == null && row(list, sn(pickUp)) != null);
        find(row(list, sn(pickUp)), "提货验证").performClick();

        CheckTakeTheirCodeActivity check = open(CheckTakeTheirCodeActivity.class);
        check.findViewById(R.id.enter).performClick();
        assertEquals("自提码输入不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.consumption_code)).setText("000000x");
        check.findViewById(R.id.enter).performClick();
        await(() -> "校验失败!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.consumption_code)).setText(server.get().legacy.merchant.chainCode(pickUp));
        check.findViewById(R.id.enter).performClick();
        await(check::isFinishing);
        assertEquals("已完成", pickUp.get("state_desc").getAsString());

        QuitGoodsApplyforActivity refunds = Robolectric.buildActivity(QuitGoodsApplyforActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) refunds.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> row(rows, sn(refund)) != null);
        assertNull(row(rows, sn(pickUp)));
        row(rows, sn(refund)).findViewById(R.id.consent).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "已退款".equals(refund.get("state_desc").getAsString()));
        await(() -> row(rows, sn(refund)) == null);
        assertNotNull(refund.getAsJsonObject("refund").get("seller_state"));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsEachOrderOnce() throws Exception {
        JsonObject store = store(server.get());
        JsonObject apple = goods(server.get(), store, "苹果", 5.5, 1);
        User buyer = server.get().users().register("13900002004", "pw123456");
        for (int i = 0; i < 11; i++) {
            order(server.get(), store, apple, buyer, 0, "待付款");
        }
        logIn(server.get());
        ActivityController<ShangchengOrderListActivity> orders = Robolectric.buildActivity(ShangchengOrderListActivity.class).setup();
        ListView list = (ListView) orders.get().findViewById(R.id.listViewID);
        ListAdapter shown = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> shown.getCount() == 10);
        orders.get().onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shown.getCount() == 11);
        orders.pause().resume();
        await(() -> shown.getCount() != 11);
        assertEquals(10, shown.getCount());
    }

    @Test
    public void agreeToAReturnAndReceiveTheGoods() throws Exception {
        JsonObject store = store(server.get());
        JsonObject apple = goods(server.get(), store, "苹果", 5.5, 1);
        JsonObject back = order(server.get(), store, apple, server.get().users().register("13900002003", "pw123456"), 0, "已完成");
        JsonObject asked = new JsonObject();
        asked.addProperty("type", "return");
        back.add("refund", asked);
        server.get().shopping.setState(back, "退货中", 5);
        logIn(server.get());

        QuitGoodsApplyforActivity returns = Robolectric.buildActivity(QuitGoodsApplyforActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) returns.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> row(rows, sn(back)) != null);
        assertNotNull(find(row(rows, sn(back)), "快递退货"));
        row(rows, sn(back)).findViewById(R.id.consent).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> row(rows, sn(back)) == null);
        assertEquals("退货中", back.get("state_desc").getAsString());

        CourierQuitGoodsListActivity coming = Robolectric.buildActivity(CourierQuitGoodsListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) coming.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> row(list, sn(back)) != null);
        row(list, sn(back)).findViewById(R.id.shouhuo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "已退货".equals(back.get("state_desc").getAsString()) && row(list, sn(back)) == null);

        CourierQuitGoodsListSuccessActivity done = Robolectric.buildActivity(CourierQuitGoodsListSuccessActivity.class).setup().get();
        ListView received = ((PullToRefreshListView) done.findViewById(R.id.pulllv)).getRefreshableView();
        await(() -> row(received, sn(back)) != null);
        assertNotNull(find(row(received, sn(back)), "已完成"));
    }

    private static String sn(JsonObject order) {
        return order.get("order_sn").getAsString();
    }
}

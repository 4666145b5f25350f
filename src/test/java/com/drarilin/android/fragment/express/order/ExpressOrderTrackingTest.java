package com.drarilin.android.fragment.express.order;

import static com.drarilin.android.fragment.express.ExpressTestSupport.account;
import static com.drarilin.android.fragment.express.ExpressTestSupport.address;
import static com.drarilin.android.fragment.express.ExpressTestSupport.api;
import static com.drarilin.android.fragment.express.ExpressTestSupport.clickText;
import static com.drarilin.android.fragment.express.ExpressTestSupport.courier;
import static com.drarilin.android.fragment.express.ExpressTestSupport.dialog;
import static com.drarilin.android.fragment.express.ExpressTestSupport.logInFromMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.openMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.paidOrder;
import static com.drarilin.android.fragment.express.ExpressTestSupport.rowOf;
import static com.drarilin.android.fragment.express.ExpressTestSupport.started;
import static com.drarilin.android.fragment.express.ExpressTestSupport.startedHost;
import static com.drarilin.android.fragment.express.ExpressTestSupport.tap;
import static com.drarilin.android.fragment.express.ExpressTestSupport.texts;
import static com.drarilin.android.fragment.express.ExpressTestSupport.visible;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.module.mine.MineFmt;
import cn.evberen.android.util.CourierEvaluateDialog;
import cn.jpush.android.api.JPushInterface;

import com.drarilin.android.fragment.express.ReceiverExpressFragment;
import com.drarilin.android.fragment.express.SenderExpressFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syridor.template.activity.CLBaseActivity;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.User;

/**
 * Mine › 订单 › 寄件订单 lists the user's express orders as sender and as receiver. The sender
 * cancels an unpaid order with a reason; the receiver signs a delivered one and rates the courier:
 * the server holds the cancellation, the completed order and the comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExpressOrderTrackingTest {

    private static final String PHONE = "13900000054";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void senderCancelsAnUnpaidOrder() throws Exception {
        User sender = account(server.get(), PHONE);
        JsonObject from = address(server.get(), sender, "我", PHONE, "和平路1号", 39.9088, 116.3974, true);
        JsonObject to = address(server.get(), sender, "王五", "13700000054", "建设路8号", 39.9200, 116.4100, false);
        JsonObject good = new JsonObject();
        good.addProperty("name", "文件");
        JsonArray goods = new JsonArray();
        goods.add(good);
        String id = api(server.get(), sender, "createExpressOrder", "expressGoods", goods, "senderId", from.get("id").getAsString(),
                "receiveId", to.get("id").getAsString(), "remark", "").getAsJsonObject().get("id").getAsString();

        CLBaseActivity detail = openOrder(PHONE, SenderExpressFragment.class);
        clickText(detail.getWindow().getDecorView(), detail.getString(R.string.cancel_order));
        CLBaseActivity cancel = startedHost(ExpressCancelOrderFragment.class);
        View reasons = cancel.findViewById(R.id.mLayerReason);
        assertFalse(cancel.findViewById(R.id.mTxtCancel).isEnabled());
        ((CheckBox) ((ViewGroup) reasons).getChildAt(0)).performClick();
        assertTrue(cancel.findViewById(R.id.mTxtCancel).isEnabled());
        cancel.findViewById(R.id.mTxtCancel).performClick();
        await(cancel::isFinishing);
        assertEquals("canceled", server.get().courier.orders.get(id).get("state").getAsString());
    }

    @Test
    public void receiverSignsADeliveredOrderAndRatesTheCourier() throws Exception {
        User courier = courier(server.get(), "13900000154", "person");
        api(server.get(), courier, "alertProfile", "avatar", "http://images.example/courier.jpg", "nickname", "快递小哥", "isOpen", -1);
        String id = paidOrder(server.get(), account(server.get(), "13900000254"), PHONE);
        api(server.get(), courier, "grabExpressOrder", "orderId", id);
        api(server.get(), courier, "confirmExpressOrder", "expressOrderId", id, "imgUrl", "http://images.example/a.jpg");
        api(server.get(), courier, "ask4SignExpressOrder", "expressOrderId", id, "imgUrl", "http://images.example/b.jpg");

        CLBaseActivity detail = openOrder(PHONE, ReceiverExpressFragment.class);
        visible(detail, R.id.mTxtActionBtn).get(0).performClick();
        await(() -> dialog() instanceof CourierEvaluateDialog);
        JsonObject order = server.get().courier.orders.get(id);
        assertEquals("completed", order.get("state").getAsString());

        CourierEvaluateDialog rate = (CourierEvaluateDialog) dialog();
        ((ViewGroup) rate.findViewById(R.id.mCourierEvaluate)).getChildAt(3).performClick();
        ((EditText) rate.findViewById(R.id.mCourierText)).setText("送得很快");
        rate.findViewById(R.id.mSubmit).performClick();
        await(() -> !(dialog() instanceof CourierEvaluateDialog) && !server.get().courier.courierComments(courier).isEmpty());
        JsonObject comment = server.get().courier.courierComments(courier).get(0);
        assertEquals(id, comment.get("orderId").getAsString());
        assertEquals(String.valueOf(courier.id), comment.get("targetId").getAsString());
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals("送得很快", comment.get("description").getAsString());
    }

    @Test
    public void aPushOpensTheReceiversOrder() throws Exception {
        String id = paidOrder(server.get(), account(server.get(), "13900000254"), PHONE);
        MineFmt mine = openMine();
        logInFromMine(server.get(), mine, R.id.txt_order, PHONE);

        Intent push = new Intent(mine.getActivity(), MainFragmentActivity.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"expressOrder_id\":\"" + id + "\",\"responser\":\"receiver\"}");
        Robolectric.buildActivity(MainFragmentActivity.class).setup().newIntent(push);
        CLBaseActivity detail = startedHost(ReceiverExpressFragment.class);
        String number = server.get().courier.orders.get(id).get("num").getAsString();
        await(() -> texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(number)));
    }

    /** Logs in from Mine › 订单, shows 寄件订单 and opens the listed order's detail. */
    private CLBaseActivity openOrder(String phone, Class<?> fragment) throws Exception {
        MineFmt mine = openMine();
        logInFromMine(server.get(), mine, R.id.txt_order, phone);
        tap(mine.getView().findViewById(R.id.txt_order));
        NewOrderListActivity orders = started(NewOrderListActivity.class);
        orders.findViewById(R.id.mCourierOrder).performClick();
        await(() -> !visible(orders, R.id.mItemDate).isEmpty());
        rowOf(visible(orders, R.id.mItemDate).get(0)).performClick();
        CLBaseActivity detail = startedHost(fragment);
        await(() -> !visible(detail, R.id.mTxtActionBtn).isEmpty());
        shadowOf(detail).clearNextStartedActivities();
        return detail;
    }
}

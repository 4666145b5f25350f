package com.drarilin.android.fragment.express;

import static com.drarilin.android.fragment.express.ExpressTestSupport.account;
import static com.drarilin.android.fragment.express.ExpressTestSupport.address;
import static com.drarilin.android.fragment.express.ExpressTestSupport.api;
import static com.drarilin.android.fragment.express.ExpressTestSupport.dialog;
import static com.drarilin.android.fragment.express.ExpressTestSupport.logInFromMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.openMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.rowOf;
import static com.drarilin.android.fragment.express.ExpressTestSupport.scrollTo;
import static com.drarilin.android.fragment.express.ExpressTestSupport.started;
import static com.drarilin.android.fragment.express.ExpressTestSupport.startedHost;
import static com.drarilin.android.fragment.express.ExpressTestSupport.tap;
import static com.drarilin.android.fragment.express.ExpressTestSupport.visible;
import static com.xgkp.android.StandInServerRule.await;
import static com.xgkp.android.StandInServerRule.awaitAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evberen.android.activity.NewOrderListActivity;
import cn.evberen.android.activity.PayStyleActivity;
import cn.evberen.android.module.mine.MineFmt;

import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.location.ExpressAddressListFragment;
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
import org.robolectric.shadows.ShadowActivity;

import standin.User;

/**
 * A user taps 寄件 on the Mine tab; the sender is their default address, the receiver is
 * picked from their address list, the fee comes from the server's rules, the goods type is picked;
 * publishing creates the order and the cashier pays it from the balance: the server holds the
 * order, paid, at the price shown. Publishing with no receiver sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CreateExpressTest {

    private static final String PHONE = "13900000053";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void sendAParcelAndPayItFromTheBalance() throws Exception {
        User sender = account(server.get(), PHONE);
        address(server.get(), sender, "我", PHONE, "和平路1号", 39.9088, 116.3974, true);
        address(server.get(), sender, "王五", "13700000053", "建设路8号", 39.9400, 116.4300, false);
        api(server.get(), sender, "recharge", "amount", 100, "payType", "alipay");
        for (String trade : server.get().account.pendingRecharges()) {
            server.get().account.rechargePaid(trade);
        }
        BaseClActivity create = openCreate();

        scrollTo(create, R.id.mRecyclerView, -1);
        tap(create.findViewById(R.id.mTxtPublishOrder));
        assertTrue(server.get().courier.orders.isEmpty());

        scrollTo(create, R.id.mRecyclerView, 0);
        create.findViewById(R.id.mLayerReceiver).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(ExpressAddressListFragment.class, pick.intent.getSerializableExtra("key_fragment_class"));
        Activity list = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        await(() -> !visible(list, R.id.mTxtReceiverName).isEmpty());
        ((android.view.View) visible(list, R.id.mTxtReceiverName).get(0).getParent()).performClick();
        assertTrue(list.isFinishing());
        shadowOf(create).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        await(() -> ((TextView) create.findViewById(R.id.mTxtReceiverName)).getText().toString().equals("王五"));

        create.findViewById(R.id.mLayerExpressName).performClick();
        dialog().findViewById(R.id.mTxtFile).performClick();
        scrollTo(create, R.id.mRecyclerView, -1);
        TextView total = create.findViewById(R.id.mLabelTotalPrice);
        await(() -> !total.getText().toString().isEmpty());
        String shownTotal = total.getText().toString();
        ((CheckBox) create.findViewById(R.id.mCheckBoxAgree)).setChecked(true);
        tap(create.findViewById(R.id.mTxtPublishOrder));
        await(create::isFinishing);

        assertEquals(1, server.get().courier.orders.size());
        JsonObject order = server.get().courier.orders.values().iterator().next();
        assertEquals("todo", order.get("state").getAsString());
        assertEquals(order.get("totalPrice").getAsDouble(), Double.parseDouble(shownTotal), 0.001);
        assertEquals("13700000053", order.get("receiveMobile").getAsString());

        PayStyleActivity cashier = started(PayStyleActivity.class);
        await(() -> visible(cashier, R.id.mPursePay).size() == 1);
        tap(cashier.findViewById(R.id.mPursePay));
        tap(cashier.findViewById(R.id.mSubmitPay));
        await(cashier::isFinishing);
        assertEquals("paid", order.get("state").getAsString());
        assertEquals("payBalance", order.get("payWay").getAsString());
        assertEquals(100 - order.get("totalPrice").getAsDouble(), server.get().account.balance(sender), 0.001);
    }

    @Test
    public void theAddButtonAddsAGoodsRow() throws Exception {
        User sender = account(server.get(), PHONE);
        address(server.get(), sender, "我", PHONE, "和平路1号", 39.9088, 116.3974, true);
        BaseClActivity create = openCreate();

        scrollTo(create, R.id.mRecyclerView, 0);
        assertEquals(1, visible(create, R.id.mLayerAddGood).size());
        tap(visible(create, R.id.mLayerAddGood).get(0));
        scrollTo(create, R.id.mRecyclerView, 0);
        await(() -> visible(create, R.id.mLayerExpressName).size() == 2);
    }

    @Test
    public void orderAgainKeepsTheOrdersSender() throws Exception {
        User sender = account(server.get(), PHONE);
        address(server.get(), sender, "我", PHONE, "和平路1号", 39.9088, 116.3974, true);
        JsonObject from = address(server.get(), sender, "老家", "13800000053", "解放路2号", 39.9500, 116.4500, false);
        JsonObject to = address(server.get(), sender, "王五", "13700000053", "建设路8号", 39.9400, 116.4300, false);
        JsonObject good = new JsonObject();
        good.addProperty("name", "文件");
        JsonArray goods = new JsonArray();
        goods.add(good);
        String id = api(server.get(), sender, "createExpressOrder", "expressGoods", goods, "senderId", from.get("id").getAsString(),
                "receiveId", to.get("id").getAsString(), "remark", "").getAsJsonObject().get("id").getAsString();
        api(server.get(), sender, "cancelExpressOrder", "orderId", id, "reason", "不寄了");

        MineFmt mine = openMine();
        logInFromMine(server.get(), mine, R.id.txt_order, PHONE);
        tap(mine.getView().findViewById(R.id.txt_order));
        NewOrderListActivity orders = started(NewOrderListActivity.class);
        orders.findViewById(R.id.mCourierOrder).performClick();
        await(() -> !visible(orders, R.id.mItemDate).isEmpty());
        rowOf(visible(orders, R.id.mItemDate).get(0)).performClick();
        CLBaseActivity detail = startedHost(SenderExpressFragment.class);
        await(() -> !visible(detail, R.id.mTxtActionBtn).isEmpty());
        shadowOf(detail).clearNextStartedActivities();
        tap(visible(detail, R.id.mTxtActionBtn).get(0));
        CLBaseActivity create = startedHost(CreateExpressFragment.class);
        awaitAnswers();

        assertEquals("老家", ((TextView) create.findViewById(R.id.mTxtSenderName)).getText().toString());
        assertEquals("王五", ((TextView) create.findViewById(R.id.mTxtReceiverName)).getText().toString());
    }

    /** Logs in from the Mine tab's 寄件 and opens the create-order page it leads to. */
    private BaseClActivity openCreate() throws Exception {
        MineFmt mine = openMine();
        logInFromMine(server.get(), mine, R.id.txt_send, PHONE);
        tap(mine.getView().findViewById(R.id.txt_send));
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(CreateExpressFragment.class, intent.getSerializableExtra("key_fragment_class"));
        BaseClActivity create = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        await(() -> "我".contentEquals(((TextView) create.findViewById(R.id.mTxtSenderName)).getText()));
        return create;
    }
}

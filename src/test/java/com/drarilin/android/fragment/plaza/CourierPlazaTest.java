package com.drarilin.android.fragment.plaza;

import static com.drarilin.android.fragment.express.ExpressTestSupport.account;
import static com.drarilin.android.fragment.express.ExpressTestSupport.courier;
import static com.drarilin.android.fragment.express.ExpressTestSupport.dialog;
import static com.drarilin.android.fragment.express.ExpressTestSupport.lastMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.paidOrder;
import static com.drarilin.android.fragment.express.ExpressTestSupport.startWork;
import static com.drarilin.android.fragment.express.ExpressTestSupport.startedHost;
import static com.drarilin.android.fragment.express.ExpressTestSupport.tap;
import static com.drarilin.android.fragment.express.ExpressTestSupport.visible;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.User;

/**
 * A courier taps 接单 on the Mine tab, starts work and lands in the order plaza: it lists the
 * paid orders, the one dispatched to this courier with its pairing buttons; the courier grabs an
 * order or accepts the dispatched one (the server then holds the order as accepted by them), and
 * stops work from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CourierPlazaTest {

    private static final String PHONE = "13900000050";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void startWorkAndGrabAnOrder() throws Exception {
        User courier = courier(server.get(), PHONE, "person");
        User sender = account(server.get(), "13900000150");
        String first = paidOrder(server.get(), sender, "13700000001");
        String second = paidOrder(server.get(), sender, "13700000002");

        BaseClActivity plaza = startWork(server.get(), courier);
        await(() -> !visible(plaza, R.id.mItemName).isEmpty());
        JsonObject offered = server.get().courier.orders.get(first).has("allotId")
                ? server.get().courier.orders.get(first) : server.get().courier.orders.get(second);
        String open = offered.get("id").getAsString().equals(first) ? second : first;
        RecyclerView list = plaza.findViewById(R.id.swipe_target);    // a cell stands taller than the screen
        int pairing = 0;
        for (int row = list.getAdapter().getItemCount() - 1; row >= 0; row--) {
            list.scrollToPosition(row);
            await(() -> !list.isLayoutRequested());
            pairing += visible(plaza, R.id.mItemPairingTakeOrder).size();
        }
        assertEquals(1, pairing);
        List<View> take = visible(plaza, R.id.mItemTakeOrder);
        assertEquals(1, take.size());

        take.get(0).performClick();
        dialog().findViewById(R.id.txt_right).performClick();
        await(plaza::isFinishing);

        startedHost(CourierExpressFragment.class);
        JsonObject grabbed = server.get().courier.orders.get(open);
        assertEquals("accepted", grabbed.get("state").getAsString());
        assertEquals(String.valueOf(courier.id), grabbed.get("acceptUserId").getAsString());
    }

    @Test
    public void acceptTheDispatchedOrderThenStopWork() throws Exception {
        User courier = courier(server.get(), PHONE, "formal");
        String order = paidOrder(server.get(), account(server.get(), "13900000150"), "13700000001");

        BaseClActivity plaza = startWork(server.get(), courier);
        await(() -> !visible(plaza, R.id.mItemName).isEmpty());
        List<View> pairing = visible(plaza, R.id.mItemPairingTakeOrder);
        assertEquals(1, pairing.size());
        pairing.get(0).performClick();
        dialog().findViewById(R.id.txt_right).performClick();
        await(plaza::isFinishing);
        assertEquals("accepted", server.get().courier.orders.get(order).get("state").getAsString());
        assertEquals(String.valueOf(courier.id), server.get().courier.orders.get(order).get("acceptUserId").getAsString());

        tap(lastMine.getView().findViewById(R.id.img_autoAllot));
        dialog().findViewById(R.id.txt_right).performClick();
        await(() -> server.get().courier.autonym(courier).get("autoAllot").getAsInt() == 0);
    }
}

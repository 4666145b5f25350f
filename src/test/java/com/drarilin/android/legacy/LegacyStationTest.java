package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.drarilin.android.legacy.LegacyLogin.open;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.drarilin.android.R;
import com.drarilin.android.activity.MainActivity;
import com.drarilin.android.fragment.express.ExpressTestSupport;
import com.google.gson.JsonObject;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.StandInServerRule;

import cn.evberen.android.ShopFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.User;

/**
 * The older courier app's service station: a member who runs a station gets 服务站点 in the
 * drawer, which lists the express orders handed in at the station (not the others).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class LegacyStationTest {

    private static final String PHONE = "13800000009";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theStationListsItsOrders() throws Exception {
        JsonObject station = new JsonObject();
        station.addProperty("id", "s1");
        station.addProperty("name", "文三路驿站");
        station.addProperty("addr", "文三路100号");
        station.addProperty("tel", "057188886666");
        User keeper = server.get().account.newAccount(PHONE, "pass1234");
        keeper.data.add("station", station);
        User sender = ExpressTestSupport.account(server.get(), "13800000010");
        String atStation = ExpressTestSupport.paidOrder(server.get(), sender, "13900000001");
        ExpressTestSupport.paidOrder(server.get(), sender, "13900000002");
        server.get().courier.orders.get(atStation).add("station", station.deepCopy());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        home.findViewById(R.id.mImgMenu).performClick();
        View window = home.getWindow().getDecorView();
        await(() -> find(window, "服务站点") != null);
        View row = find(window, "服务站点");
        while (!((View) row.getParent()).getClass().getName().endsWith("RecyclerView")) {
            row = (View) row.getParent();
        }
        row.performClick();

        CLCommonFragmentActivity list = open(CLCommonFragmentActivity.class);
        String shown = server.get().courier.orders.get(atStation).get("num").getAsString();
        await(() -> find(list.getWindow().getDecorView(), shown) != null
                && find(list.getWindow().getDecorView(), "13900000001") != null);
        assertNull(find(list.getWindow().getDecorView(), "13900000002"));
    }
}

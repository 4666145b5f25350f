package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.drarilin.android.legacy.LegacyLogin.open;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarilin.android.R;
import com.drarilin.android.activity.MainActivity;
import com.drarilin.android.fragment.location.POIFragment;
import com.drarilin.android.pojo.LocationPO;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.User;

/**
 * The older courier app's common routes: settings › 常用路线 lists the user's routes; a new
 * route with its start and end picked on the map is saved and then listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class LegacyCommonRouterTest {

    private static final String PHONE = "13800000008";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aNewRouteIsSavedAndListed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        User user = LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        home.findViewById(R.id.mImgMenu).performClick();
        tapRow(home.getWindow().getDecorView(), "设置");

        CLCommonFragmentActivity settings = open(CLCommonFragmentActivity.class);
        await(() -> settings.findViewById(R.id.mLayerCommonRouter) != null);
        settings.findViewById(R.id.mLayerCommonRouter).performClick();
        CLCommonFragmentActivity list = open(CLCommonFragmentActivity.class);
        await(() -> list.findViewById(R.id.mTxtNewAddress) != null);

        list.findViewById(R.id.mTxtNewAddress).performClick();
        ShadowActivity.IntentForResult newRoute = shadowOf(list).getNextStartedActivityForResult();
        CLCommonFragmentActivity form = open(CLCommonFragmentActivity.class);
        await(() -> form.findViewById(R.id.mTxtActionBtn) != null);
        pickPlace(form, R.id.mTxtLocationStart, "文三路100号", 120.13, 30.28);
        pickPlace(form, R.id.mTxtLocationTarget, "延安路1号", 120.16, 30.25);
        form.findViewById(R.id.mTxtActionBtn).performClick();
        await(form::isFinishing);

        List<JsonObject> routers = server.get().legacy.routers(user);
        assertEquals(1, routers.size());
        assertEquals("文三路100号", routers.get(0).get("fromAdd").getAsString());
        assertEquals("延安路1号", routers.get(0).get("toAdd").getAsString());
        // (by its request code: the place searches' requests have an equal intent)
        shadowOf(list).callOnActivityResult(newRoute.requestCode, Activity.RESULT_OK, null);
        await(() -> find(list.getWindow().getDecorView(), "延安路1号") != null);
    }

    /** Taps the place field and answers as the map's place search does. */
    private static void pickPlace(Activity screen, int id, String name, double lng, double lat) {
        screen.findViewById(id).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        LocationPO place = new LocationPO();
        place.setMapAddressName(name);
        place.setMapRemarkName("");
        place.setLongitude(lng);
        place.setLatitude(lat);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(POIFragment.KEY_CHOOSE_LOCATION, place));
    }

    /** Taps the drawer row that shows the text. */
    private static void tapRow(View window, String text) throws InterruptedException {
        await(() -> find(window, text) != null);
        View row = find(window, text);
        while (!((View) row.getParent()).getClass().getName().endsWith("RecyclerView")) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}

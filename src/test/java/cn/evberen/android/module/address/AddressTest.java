package cn.evberen.android.module.address;

import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.module.mine.MineTab;

import com.google.gson.JsonObject;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * On a phone-sized screen (so the map picker has room for its list), a delivery address is added (its place picked on the map, near the user's location) as the
 * default one, listed (marked the default), edited (still the default) and deleted; a name is required.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AddressTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void addListAndDeleteAnAddress() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "13100000001");
        ActivityController<UserAddressAct> list = Robolectric.buildActivity(UserAddressAct.class,
                mine.tap(R.id.rl_manage_address)).setup();
        tap(list.get(), R.id.mSubmit);
        SettingAddressAct setting = open(SettingAddressAct.class, nextStarted());

        tap(setting, R.id.mSubmit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) setting.findViewById(R.id.mContactName)).setText("王小龟");
        ((EditText) setting.findViewById(R.id.mContactPhone)).setText("13100000001");
        tap(setting, R.id.mAddressInfo);
        Intent pick = nextStarted();
        CLCommonFragmentActivity map = open(CLCommonFragmentActivity.class, pick);
        RecyclerView places = map.findViewById(R.id.fm_poi_mRecyclerView);
        waitFor(() -> shows(places, "天安门"));
        tap(map, R.id.btnoks);
        assertTrue(map.isFinishing());
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idle();
        assertTrue(((TextView) setting.findViewById(R.id.mAddressInfo)).getText().toString().contains("天安门"));

        ((EditText) setting.findViewById(R.id.mAddressDetail)).setText("3号楼101");
        ((SwitchCompat) setting.findViewById(R.id.mSwitchDefaultLocation)).setChecked(true);
        tap(setting, R.id.mSubmit);
        waitFor(setting::isFinishing);

        JsonObject saved = server.get().account.address(user, user.data.get("defaultAddress").getAsString());
        assertEquals("王小龟", saved.get("contactName").getAsString());
        assertEquals("3号楼101", saved.get("roomNo").getAsString());
        assertEquals(39.908823, saved.get("latitude").getAsDouble(), 1e-6);

        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.mRecyclerView);
        waitFor(() -> shows(rows, "王小龟"));
        assertTrue(rows.findViewById(R.id.btnDefaultAddress).isSelected());

        // an edit of the default address keeps it the default
        tap(rows.findViewById(R.id.mItemEdit));
        SettingAddressAct edit = open(SettingAddressAct.class, nextStarted());
        assertTrue(((SwitchCompat) edit.findViewById(R.id.mSwitchDefaultLocation)).isChecked());
        ((EditText) edit.findViewById(R.id.mAddressDetail)).setText("3号楼102");
        tap(edit, R.id.mSubmit);
        waitFor(edit::isFinishing);
        assertEquals("3号楼102", server.get().account.address(user, saved.get("id").getAsString()).get("roomNo").getAsString());
        assertEquals(saved.get("id").getAsString(), user.data.get("defaultAddress").getAsString());
        list.pause().resume();
        waitFor(() -> ((TextView) rows.findViewById(R.id.textAddressAddress)).getText().toString().endsWith("3号楼102"));
        assertTrue(rows.findViewById(R.id.btnDefaultAddress).isSelected());

        tap(rows.findViewById(R.id.mItemDel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_right));
        waitFor(() -> !shows(rows, "王小龟"));
        assertEquals(null, server.get().account.address(user, saved.get("id").getAsString()));
        assertEquals("", user.data.get("defaultAddress").getAsString());
    }
}

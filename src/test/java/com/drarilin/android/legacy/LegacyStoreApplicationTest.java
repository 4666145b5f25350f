package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.drarilin.android.legacy.LegacyLogin.open;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * The shop application on the mall's pages: the drawer's 银行卡 takes the company bank
 * account, then the settlement account, then the store form (name, store class and business
 * classes from the mall, contact, place, hours), which is sent for review; the store form sends
 * nothing without a store name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class LegacyStoreApplicationTest {

    private static final String PHONE = "13800000007";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void bankAccountsThenTheStoreAreSent() throws Exception {
        JsonObject fruitShop = server.get().legacy.addStoreClass("水果店");
        JsonObject fresh = server.get().legacy.addGoodsClass("生鲜", null);
        JsonObject fruit = server.get().legacy.addGoodsClass("水果", fresh);
        JsonObject apples = server.get().legacy.addGoodsClass("苹果", fruit);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        User user = LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        home.findViewById(R.id.mImgMenu).performClick();
        tapRow(home.getWindow().getDecorView(), "银行卡");

        CLCommonFragmentActivity bank = open(CLCommonFragmentActivity.class);
        await(() -> bank.findViewById(R.id.mLayerNext) != null);
        type(bank, R.id.mAccountName, "小龟鲜果有限公司");
        type(bank, R.id.mAccountNumber, "6222020200112233445");
        type(bank, R.id.mBankName, "工商银行文三路支行");
        type(bank, R.id.mBankPlace, "杭州");
        bank.findViewById(R.id.mLayerNext).performClick();

        CLCommonFragmentActivity settlement = open(CLCommonFragmentActivity.class);
        await(() -> settlement.findViewById(R.id.mLayerCreate) != null);
        type(settlement, R.id.mSettlementAccountName, "王小二");
        type(settlement, R.id.mSettlementAccountNumber, "6222020200998877665");
        type(settlement, R.id.mSettlementBankName, "建设银行西湖支行");
        type(settlement, R.id.mSettlementBankCode, "105331000123");
        type(settlement, R.id.mSettlementBankPlace, "杭州");
        settlement.findViewById(R.id.mLayerCreate).performClick();

        CLCommonFragmentActivity form = open(CLCommonFragmentActivity.class);
        await(() -> form.findViewById(R.id.mLayerCreate) != null);
        type(form, R.id.mStoreName, "小龟鲜果");
        type(form, R.id.mStoreContact, "王小二");
        type(form, R.id.mStoreContactPhone, PHONE);
        type(form, R.id.mStoreAddressDetail, "3单元201");
        pickFirst(form, R.id.mStoreKind, "水果店");
        pickFirst(form, R.id.mKindnessFirst, "生鲜");
        pickFirst(form, R.id.mKindnessSecond, "水果");
        pickFirst(form, R.id.mKindnessThird, "苹果");
        form.findViewById(R.id.mKindnessCommit).performClick();
        pickTime(form, R.id.mStoreTimeStart);
        pickTime(form, R.id.mStoreTimeEnd);

        form.findViewById(R.id.mStorePlace).performClick();
        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        LocationPO place = new LocationPO();
        place.setMapAddressName("文三路100号");
        place.setMapRemarkName("(西湖区)");
        place.setLatitude(30.28);
        place.setLongitude(120.13);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(POIFragment.KEY_CHOOSE_LOCATION, place));

        form.findViewById(R.id.mLayerCreate).performClick();
        await(form::isFinishing);
        JsonObject application = server.get().legacy.storeApplication(user);
        assertEquals("小龟鲜果有限公司", application.get("bank_account_name").getAsString());
        assertEquals("105331000123", application.get("settlement_bank_code").getAsString());
        assertEquals("小龟鲜果", application.get("store_name").getAsString());
        assertEquals(fruitShop.get("sc_id").getAsString(), application.get("sc_id").getAsString());
        assertEquals(apples.get("gc_id").getAsString(), application.get("store_class_ids").getAsString());
        assertEquals("生鲜>水果>苹果", application.get("store_class_names").getAsString());
        assertEquals("文三路100号(西湖区)", application.get("mall_addres").getAsString());
        assertEquals("10", application.get("joinin_state").getAsString());
    }

    @Test
    public void aStoreWithoutNameIsNotSent() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        User user = LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        home.findViewById(R.id.mImgMenu).performClick();
        tapRow(home.getWindow().getDecorView(), "我的店铺");

        CLCommonFragmentActivity form = open(CLCommonFragmentActivity.class);
        await(() -> form.findViewById(R.id.mLayerCreate) != null);
        type(form, R.id.mStoreContact, "王小二");
        form.findViewById(R.id.mLayerCreate).performClick();
        await(() -> "店铺名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(server.get().legacy.storeApplication(user));
    }

    @Test
    public void theStoreFormOpensWithoutNetwork() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        home.findViewById(R.id.mImgMenu).performClick();
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow(home.getWindow().getDecorView(), "我的店铺");

        CLCommonFragmentActivity form = open(CLCommonFragmentActivity.class);
        assertEquals(form.getString(R.string.network_inavaible), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.mStoreKind).performClick();
        assertFalse(form.isFinishing());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and confirms the picker's first item, until the view shows it (once the mall's classes came). */
    private static void pickFirst(Activity screen, int id, String expected) throws InterruptedException {
        TextView view = screen.findViewById(id);
        await(() -> {
            view.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null && picker.isShowing()) {
                find(picker.getWindow().getDecorView(), "确定").performClick();
            }
            return expected.equals(view.getText().toString());
        });
    }

    private static void pickTime(Activity screen, int id) {
        screen.findViewById(id).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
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

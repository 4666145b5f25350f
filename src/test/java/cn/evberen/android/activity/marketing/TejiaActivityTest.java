package cn.evberen.android.activity.marketing;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.evberen.android.activity.MarketingActivity;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.SettingTejiaActivity;
import cn.evberen.android.activity.StoreActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Special price (the older 营销推广 › 天天特价, from its manifest entry): a goods picked from
 * the store's classes gets 8折 from tomorrow; no discount typed is refused on the screen; the
 * goods is then on special price and listed so.
 */
@RunWith(RobolectricTestRunner.class)
public class TejiaActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerPutsAGoodsOnSpecialPrice() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000161", "阿桥水果").get("store_id").getAsInt();
        JsonObject cls = new JsonObject();
        cls.addProperty("stc_id", 701);
        cls.addProperty("stc_name", "时令水果");
        cls.addProperty("stc_parent_id", 0);
        cls.addProperty("stc_state", 1);
        cls.addProperty("store_id", storeId);
        cls.addProperty("stc_sort", 1);
        s.seller.storeClasses.put(701, cls);
        JsonObject apple = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 10);
        apple.addProperty("goods_stcids", "701");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000161");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        TejiaActivity tejia = openTejia();
        RecyclerView goods = tejia.findViewById(R.id.right_menu);
        assertEquals("阿克苏苹果", ((TextView) row(goods, 1).findViewById(R.id.right_dish_name)).getText().toString());
        tap(row(goods, 1).findViewById(R.id.right_dish_item));
        TextView next = tejia.findViewById(R.id.mTejiaRight);
        assertEquals("去设置", next.getText().toString());
        tap(next);
        SettingTejiaActivity setting = open(SettingTejiaActivity.class, nextStarted());

        tap(setting, R.id.btnNext);
        assertEquals("请填写折扣", ShadowToast.getTextOfLatestToast());
        submit(setting, "8");
        await(() -> apple.has("xianshi") && apple.get("xianshi").getAsBoolean());
        await(setting::isFinishing);
        assertEquals(8, apple.get("price_discount").getAsDouble(), 0);

        TejiaActivity again = openTejia();
        RecyclerView listed = again.findViewById(R.id.right_menu);
        assertEquals("特价8.0 折", ((TextView) row(listed, 1).findViewById(R.id.xianshizhekou)).getText().toString());
    }

    @Test
    public void aDiscountTheServerRefusesIsShownAndTheScreenIsFreed() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000162", "阿桥水果").get("store_id").getAsInt();
        int appleId = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 10).get("goods_id").getAsInt();
        new SellerSupport().enterStore(s, "13800000162");
        Intent setGoods = new Intent(RuntimeEnvironment.getApplication(), SettingTejiaActivity.class).putExtra("goodsid", appleId);
        submitRefused(open(SettingTejiaActivity.class, setGoods));
        // the same when its discount is changed (edit mode)
        SettingTejiaActivity edit = open(SettingTejiaActivity.class, new Intent(setGoods).putExtra("discount", 8.0));
        StandInServerRule.awaitAnswers();
        submitRefused(edit);
    }

    /** Submits 0折 from tomorrow, which the screen lets through and the server refuses. */
    private static void submitRefused(SettingTejiaActivity setting) throws InterruptedException {
        submit(setting, "0");
        Dialog loading = ShadowDialog.getLatestDialog();
        StandInServerRule.awaitAnswers();
        assertFalse(loading.isShowing());
        assertEquals("折扣需在0到10折之间", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(setting.isFinishing());
    }

    /** Submits the discount for tomorrow only. */
    private static void submit(SettingTejiaActivity setting, String discount) {
        ((EditText) setting.findViewById(R.id.discout)).setText(discount);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pick(setting, R.id.startTime, tomorrow);
        pick(setting, R.id.endTime, tomorrow);
        tap(setting, R.id.btnNext);
    }

    /** 营销推广 › 天天特价, its goods loaded. */
    private static TejiaActivity openTejia() throws InterruptedException {
        MarketingActivity marketing = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        GridView tiles = marketing.findViewById(R.id.mygridview);
        tiles.performItemClick(tiles.getAdapter().getView(1, null, tiles), 1, 1);
        TejiaActivity tejia = open(TejiaActivity.class, nextStarted());
        RecyclerView goods = tejia.findViewById(R.id.right_menu);
        await(() -> goods.getAdapter().getItemCount() == 2);
        return tejia;
    }

    /** The list's row at the position, as the list binds it. */
    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the date field and picks the day in the date picker. */
    private static void pick(SettingTejiaActivity screen, int field, Calendar day) {
        tap(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SellerSupport.idle();
    }
}

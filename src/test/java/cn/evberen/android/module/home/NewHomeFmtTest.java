package cn.evberen.android.module.home;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.HomeStoreWebViewActivity;
import cn.evberen.android.bean.CommendGood;
import cn.evberen.android.config.AppConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.StartApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selrozo.b2b2c.android.WelcomeActivity;
import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browse the home tab — banner, classes, recommended stores and the store list, sorted and by label. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFmtTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theHomeTabListsTheServersStoresBySortAndLabel() throws Exception {
        StartApp.loadHomeData(server.get());
        AppConfig.Welcomedata = null;
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        StartApp.runServices();     // the home tab locates the device (LocationService), then loads
        await(() -> storeNames(main.findViewById(R.id.home_recycleview)).size() == 4);
        RecyclerView list = main.findViewById(R.id.home_recycleview);
        assertEquals(Arrays.asList("果园鲜果店", "阿明面包坊", "甜心蛋糕", "花语鲜花"), storeNames(list));
        assertEquals("销量68 | 商品3", rowText(list, 0, R.id.sales_num));
        assertTrue(shown(main, R.id.txt_class, "烘焙"));

        // by sales (the sticky sort bar that shows once the list is scrolled)
        main.findViewById(R.id.tv_sales_home).performClick();
        await(() -> Arrays.asList("阿明面包坊", "果园鲜果店", "花语鲜花", "甜心蛋糕").equals(storeNames(list)));
        assertEquals(Arrays.asList("阿明面包坊", "果园鲜果店", "花语鲜花", "甜心蛋糕"), storeNames(list));

        // a store opened on the server since (the seller side) shows up on the next load
        JsonObject store = JsonParser.parseString("{\"store_name\": \"新开蛋糕店\", \"member_id\": 9010, \"labelIds\": [13]}")
                .getAsJsonObject();
        server.get().shopping.addStore(store);

        // the label panel: 甜品
        main.findViewById(R.id.home_funnel_tv).performClick();
        RecyclerView labels = main.findViewById(R.id.label_class_rv);
        shadowOf(Looper.getMainLooper()).idle();
        labels.findViewHolderForAdapterPosition(3).itemView.performClick();
        await(() -> storeNames(list).size() == 3);
        assertEquals(Arrays.asList("阿明面包坊", "甜心蛋糕", "新开蛋糕店"), storeNames(list));
        assertEquals("甜品", ((TextView) main.findViewById(R.id.home_funnel_tv)).getText().toString());
    }

    @Test
    public void withNoOpenStoreTheHomeSaysTheAreaIsNotServed() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        StartApp.runServices();
        await(() -> {
            View call = main.findViewById(R.id.btn_call);
            return call != null && call.isShown();
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolBar).getVisibility());
    }

    @Test
    public void theStartConfigsPopupOpensItsCampaignOnce() throws Exception {
        StartApp.loadHomeData(server.get());
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "FirstStartAPP", "0");
        AppConfig.Welcomedata = null;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        await(() -> AppConfig.Welcomedata != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(StartApp.openNext() instanceof MainFragmentActivity);

        // the popup of the start config: its picture opens the campaign (theme 7, a store list)
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.themeImg).performClick();
        Intent campaign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeStoreWebViewActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals(7, campaign.getIntExtra("targetId", -1));
        assertEquals("春季上新", campaign.getStringExtra("title"));

        // shown once: the next home tab does not show it again
        ShadowDialog.reset();
        Robolectric.buildActivity(MainFragmentActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStoreRowBoundToAnotherStoreShowsThatStoresGoods() throws Exception {
        StartApp.loadHomeData(server.get());
        AppConfig.Welcomedata = null;
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        StartApp.runServices();
        await(() -> storeNames(main.findViewById(R.id.home_recycleview)).size() == 4);
        RecyclerView list = main.findViewById(R.id.home_recycleview);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mStoreName);
            if (name != null && "果园鲜果店".equals(name.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        RecyclerView goods = row.findViewById(R.id.mGoodsListView);
        assertEquals(Arrays.asList("红富士苹果", "海南香蕉", "阳光玫瑰葡萄"), goodsShown(goods));

        // the row, still on screen, handed the goods of a store with fewer goods, then more
        HomeRvAdapter.GoodsAdapter goodsAdapter = (HomeRvAdapter.GoodsAdapter) goods.getAdapter();
        goodsAdapter.setData(Arrays.asList(good("草莓奶油蛋糕")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("草莓奶油蛋糕"), goodsShown(goods));
        goodsAdapter.setData(Arrays.asList(good("全麦吐司"), good("牛角包")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("全麦吐司", "牛角包"), goodsShown(goods));
    }

    /** The store names the home list shows, row by row. */
    private static List<String> storeNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list == null || !(list.getAdapter() instanceof HomeRvAdapter)) {
            return names;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(rowText(list, i, R.id.mStoreName));
        }
        return names;
    }

    /** The text of a view of a store row as the list shows it. */
    private static String rowText(RecyclerView list, int row, int id) {
        HomeRvAdapter adapter = (HomeRvAdapter) list.getAdapter();
        com.zhy.adapter.recyclerview.base.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The goods names a store row's goods list shows. */
    private static List<String> goodsShown(RecyclerView goods) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            names.add(((TextView) goods.getChildAt(i).findViewById(R.id.goodsname)).getText().toString());
        }
        return names;
    }

    private static CommendGood good(String name) {
        CommendGood good = new CommendGood();
        good.setGoods_name(name);
        return good;
    }

    private static boolean shown(android.app.Activity activity, int id, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == id && v.isShown()) {
                return true;
            }
        }
        return false;
    }
}

package cn.evberen.android.activity.marketing;

import static cn.evberen.android.activity.MoneySupport.text;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.SellerSupport;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The oldest special-price page (TejiaActivityold, 天天特价; nothing in the live app opens it: from
 * its manifest entry): none on special price yet; 添加 lists the store's goods, one picked at 3折,
 * checked, picked again at 2折 and sent; it is then on special price and listed so; 编辑 › delete
 * takes it off again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class TejiaActivityoldTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerPutsAGoodsOnSpecialPriceAndTakesItOff() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000521", "阿桥水果").get("store_id").getAsInt();
        JsonObject apple = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 10);
        SellerSupport.newGoods(s, storeId, "砀山梨", 20);
        new SellerSupport().logIn(s, "13800000521");

        TejiaActivityold page = Robolectric.buildActivity(TejiaActivityold.class).setup().get();
        await(() -> page.findViewById(R.id.mTejiaNone).isShown());

        tap(page, R.id.mTejiaAdd);
        ViewGroup grid = page.findViewById(R.id.mTejiaGridView);
        await(() -> ShopFlow.find(grid, "阿克苏苹果") != null && ShopFlow.find(grid, "砀山梨") != null);
        assertEquals("确定", text(page, R.id.mTejiaRight));
        View row = ShopFlow.rowOf(ShopFlow.find(grid, "阿克苏苹果"), grid);
        tap(row.findViewById(R.id.mDiscountRelativeLayout));
        ListView discounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mLayoutListView);
        discounts.performItemClick(discounts.getAdapter().getView(2, null, discounts), 2, 2);
        SellerSupport.idle();
        assertEquals("3折", text(row, R.id.mItemDiscount));
        assertEquals("￥3.0", text(row, R.id.mItemGoodsPrice));
        // A redraw of the list (as a scroll brings) keeps the picked discount.
        ((BaseAdapter) ((GridView) grid).getAdapter()).notifyDataSetChanged();
        SellerSupport.idle();
        row = ShopFlow.rowOf(ShopFlow.find(grid, "阿克苏苹果"), grid);
        assertEquals("￥3.0", text(row, R.id.mItemGoodsPrice));
        ((CheckBox) row.findViewById(R.id.mItemCheck)).setChecked(true);
        // A discount picked again on the checked row is the one sent.
        tap(row.findViewById(R.id.mDiscountRelativeLayout));
        discounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mLayoutListView);
        discounts.performItemClick(discounts.getAdapter().getView(3, null, discounts), 3, 3);
        SellerSupport.idle();
        tap(page, R.id.mTejiaRight);
        await(() -> "编辑".equals(text(page, R.id.mTejiaLeft)) && ShopFlow.find(grid, "阿克苏苹果") != null);
        assertTrue(apple.get("xianshi").getAsBoolean());
        assertEquals(2, apple.get("price_discount").getAsDouble(), 0);
        assertEquals(null, ShopFlow.find(grid, "砀山梨"));

        tap(page, R.id.mTejiaLeft);
        tap(ShopFlow.rowOf(ShopFlow.find(grid, "阿克苏苹果"), grid).findViewById(R.id.mItemDelete));
        tap(ShopFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> page.findViewById(R.id.mTejiaNone).isShown());
        assertEquals(false, apple.get("xianshi").getAsBoolean());
    }
}

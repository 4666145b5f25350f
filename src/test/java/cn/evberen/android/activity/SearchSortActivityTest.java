package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older search sort (SearchSortActivity, opened from its manifest entry with the mode and
 * the keyword): goods found by the keyword, sorted by sales, filtered by a price range; stores
 * found by the keyword within a label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class SearchSortActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private ShopFlow shop;
    private JsonObject orchard;

    @Before
    public void shopData() {
        shop = new ShopFlow(server.get());
        orchard = shop.store("果园鲜果店", 9001);
        shop.goods(orchard, "红富士苹果", 12.5, 10).addProperty("goods_salenum", 3);
        JsonObject dried = shop.store("干果铺", 9002);
        shop.goods(dried, "苹果干", 30, 10).addProperty("goods_salenum", 20);
        shop.goods(shop.store("阿明面包坊", 9003), "全麦吐司", 15, 10);
        JsonObject label = new JsonObject();
        label.addProperty("id", 5);
        label.addProperty("labelId", 5);
        label.addProperty("name", "水果");
        server.get().shopping.labels.add(label);
        JsonArray labels = new JsonArray();
        labels.add(5);
        orchard.add("labelIds", labels);
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");
    }

    private SearchSortActivity open(String mode, String keyword, int labelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSortActivity.class);
        intent.putExtra("name", mode);
        intent.putExtra("keyword", keyword);
        intent.putExtra("labelId", labelId);
        return Robolectric.buildActivity(SearchSortActivity.class, intent).setup().get();
    }

    private static String cell(GridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.goods_grid_name)).getText().toString();
    }

    @Test
    public void goodsSortedBySalesThenWithinAPriceRange() throws Exception {
        SearchSortActivity sort = open("商品", "苹果", 0);
        GridView grid = sort.findViewById(R.id.mSearchGoodsGridView);
        assertEquals("苹果", ((EditText) sort.findViewById(R.id.mSearchContent)).getText().toString());
        await(() -> grid.getChildCount() == 2);
        assertFalse(shows(grid, "全麦吐司"));

        tap(sort, R.id.mSearchSort);
        await(() -> grid.getChildCount() == 2 && "苹果干".equals(cell(grid, 0)));
        assertEquals("红富士苹果", cell(grid, 1));
        assertEquals("\u00a512.50", ((TextView) grid.getChildAt(1).findViewById(R.id.goods_grid_price)).getText().toString());

        // the filter: goods from 10 to 20 yuan
        tap(sort, R.id.mSearchScreen);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = filter.getContentView();
        ((EditText) form.findViewById(R.id.mPriceStart)).setText("10");
        ((EditText) form.findViewById(R.id.mPriceEnd)).setText("20");
        tap(form.findViewById(R.id.mScreenBtn));
        assertFalse(filter.isShowing());
        await(() -> grid.getChildCount() == 1);
        assertEquals("红富士苹果", cell(grid, 0));
    }

    @Test
    public void storesOfALabelHoldingTheKeyword() throws Exception {
        SearchSortActivity sort = open("店铺", "苹果", 5);
        assertEquals(View.GONE, sort.findViewById(R.id.mSwipyGridView).getVisibility());
        View list = sort.findViewById(R.id.mSearchStoreListView);
        await(() -> shows(list, "果园鲜果店"));
        assertFalse(shows(list, "干果铺"));
        assertFalse(shows(list, "阿明面包坊"));

        // the search box opens the search for stores
        tap(sort, R.id.mSearchContent);
        Intent search = ShopFlow.nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("店铺", search.getStringExtra("name"));
    }
}

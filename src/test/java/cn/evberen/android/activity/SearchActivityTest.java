package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The home's search bar opens the search; an empty search is refused; a keyword lists the
 * stores that hold it (by name or goods) and is kept in the search history (history.db) and
 * counted among the hot words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class SearchActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void searchesStoresAndKeepsTheHistory() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        shop.goods(shop.store("果园鲜果店", 9001), "红富士苹果", 12.5, 10);
        shop.goods(shop.store("阿明面包坊", 9002), "全麦吐司", 15, 10);
        server.get().shopping.hotKeywords.add("水果");
        MainFragmentActivity main = shop.openMain();
        tap(main, R.id.search_ll);
        Intent opened = nextStarted();
        SearchActivity search = open(SearchActivity.class, opened);
        ViewGroup hot = search.findViewById(R.id.mHotSearch);
        await(() -> shows(hot, "水果"));
        assertEquals(View.GONE, search.findViewById(R.id.mHistoricalRecord).getVisibility());

        tap(search, R.id.mSearchBtn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.mSearchContent)).setText("苹果");
        tap(search, R.id.mSearchBtn);
        SearchStoreComplexActivity results = open(SearchStoreComplexActivity.class, nextStarted());
        View list = results.findViewById(R.id.mSearchStoreListView);
        await(() -> shows(list, "果园鲜果店"));
        assertFalse(shows(list, "阿明面包坊"));

        // the next search shows the history (from the phone's history.db) and the keyword among the hot words
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        ViewGroup history = again.findViewById(R.id.mHistoricalRecord);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("苹果", ((TextView) history.getChildAt(0)).getText().toString());
        ViewGroup hotAgain = again.findViewById(R.id.mHotSearch);
        await(() -> hotAgain.getChildCount() == 2);
        assertEquals("苹果", ((TextView) hotAgain.getChildAt(0)).getText().toString());
    }
}

package cn.evberen.android.activity;

import static cn.evberen.android.module.mine.MineTab.find;
import static cn.evberen.android.module.mine.MineTab.open;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.module.mine.MineTab;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.User;

/**
 * The Mine tab's favourites list the followed stores (one is unfollowed) and the favourite
 * goods; the footprint lists the goods looked at, under the day.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void followedStoresFavouritesAndFootprint() throws Exception {
        JsonObject store = new JsonObject();
        store.addProperty("store_name", "小龟鲜果");
        store.addProperty("member_id", 501);
        store = server.get().shopping.addStore(store);
        JsonObject apple = new JsonObject();
        apple.addProperty("goods_name", "红富士苹果");
        apple.addProperty("newGoodsPrice", 12.5);
        apple.addProperty("newDiscountPrice", 12.5);
        apple = server.get().shopping.addGoods(store.get("store_id").getAsInt(), apple);

        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "13200000001");
        server.get().account.follow(user, 501, true);
        server.get().account.addFavourite(user, apple.get("goods_id").getAsInt());
        server.get().account.addFootprint(user, apple.get("goods_id").getAsInt());
        // where the user is (the home screen's location keeps it)
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");

        SearchLiveActivity favourites = open(SearchLiveActivity.class, mine.tap(R.id.rl_collection));
        View stores = favourites.findViewById(R.id.mListView);
        waitFor(() -> shows(stores, "小龟鲜果"));
        View row = (View) find(stores, "小龟鲜果").getParent().getParent();
        tap(row.findViewById(R.id.mItemFocus));
        waitFor(() -> !shows(stores, "小龟鲜果"));
        assertFalse(server.get().account.follows(user, 501));

        ((android.support.design.widget.TabLayout) favourites.findViewById(R.id.mSearchTabTitle)).getTabAt(1).select();
        MineTab.idle();
        ViewGroup goods = favourites.findViewById(R.id.mSearchGoodsGridView);
        waitFor(() -> shows(goods, "红富士苹果"));
        // the collect tab's 编辑 shows its bottom bar (全部选择, 删除)
        View page = favourites.getWindow().getDecorView();
        assertFalse(shows(page, "全部选择"));
        tap(find(page, "编辑"));
        assertTrue(shows(page, "全部选择") && shows(page, "删除"));

        ZujiActivity footprint = open(ZujiActivity.class, mine.tap(R.id.rl_footprint));
        waitFor(() -> shows(footprint.getWindow().getDecorView(), "红富士苹果"));
        assertTrue(shows(footprint.getWindow().getDecorView(),
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // the day's header row shows no goods price of its own
        assertTrue(shows(footprint.getWindow().getDecorView(), "¥12.5"));
        assertFalse(shows(footprint.getWindow().getDecorView(), "¥0.0"));
    }

    @Test
    public void aSecondDeleteWithNothingCheckedKeepsTheRest() throws Exception {
        JsonObject store = new JsonObject();
        store.addProperty("store_name", "小龟鲜果");
        store = server.get().shopping.addStore(store);
        int[] ids = new int[2];
        String[] names = {"红富士苹果", "库尔勒香梨"};
        for (int i = 0; i < 2; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_name", names[i]);
            ids[i] = server.get().shopping.addGoods(store.get("store_id").getAsInt(), item).get("goods_id").getAsInt();
        }
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "13200000002");
        server.get().account.addFavourite(user, ids[0]);
        server.get().account.addFavourite(user, ids[1]);
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");

        SearchLiveActivity favourites = open(SearchLiveActivity.class, mine.tap(R.id.rl_collection));
        ((android.support.design.widget.TabLayout) favourites.findViewById(R.id.mSearchTabTitle)).getTabAt(1).select();
        MineTab.idle();
        ViewGroup goods = favourites.findViewById(R.id.mSearchGoodsGridView);
        waitFor(() -> shows(goods, names[1]));
        tap(find(favourites.getWindow().getDecorView(), "编辑"));
        View row = find(goods, names[1]);
        while (row.getParent() != goods) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.mItemCheck));
        tap(favourites, R.id.mDelete);
        waitFor(() -> !shows(goods, names[1]));
        // the list is shorter now; nothing is checked
        tap(favourites, R.id.mDelete);
        StandInServerRule.awaitAnswers();
        assertTrue(server.get().account.isFavourite(user, ids[0]));
    }
}

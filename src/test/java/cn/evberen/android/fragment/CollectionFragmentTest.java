package cn.evberen.android.fragment;

import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.rowOf;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.SellerSupport;

import com.drarilin.android.activity.BaseClActivity;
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

import standin.StandInServer;
import standin.User;

/**
 * The store's older favourites page (CollectionFragment; nothing in the live app shows it, so it
 * is opened in the app's fragment host): its goods that buyers keep as favourites, with how many
 * keep each, from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class CollectionFragmentTest {

    private static final String SELLER = "13800000602";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theStoresFavouriteGoodsWithHowManyKeepThem() throws Exception {
        StandInServer s = server.get();
        ShopFlow flow = new ShopFlow(s);
        JsonObject store = SellerSupport.newStore(s, SELLER, "阿桥水果");
        JsonObject apple = flow.goods(store, "苹果", 10, 50);
        JsonObject pear = flow.goods(store, "香梨", 6, 50);
        User first = flow.buyerWithAddress("13900000602");
        User second = flow.buyerWithAddress("13900000603");
        // The pear is kept by two buyers, so its row should read 收藏 2.
        s.account.addFavourite(first, pear.get("goods_id").getAsInt());
        s.account.addFavourite(second, pear.get("goods_id").getAsInt());
        // The apple is only in a cart, so the favourites page must leave it out.
        s.shopping.addToCart(first, apple.get("goods_id").getAsInt(), "", 3);     // in a cart, not kept
        // The seller is logged in before the host opens, so the page loads this seller's store.
        new SellerSupport().logIn(s, SELLER);

        // BaseClActivity shows whatever fragment class the key_fragment_class extra names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseClActivity.class)
                .putExtra("key_fragment_class", CollectionFragment.class);
        BaseClActivity host = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        // The list exists only once the fragment's view does, hence the null check before
        // searching it.
        await(() -> host.findViewById(R.id.mListView) != null && find(host.findViewById(R.id.mListView), "香梨") != null);
        View grid = host.findViewById(R.id.mListView);
        assertEquals("收藏 2", ((TextView) rowOf(find(grid, "香梨"), (ViewGroup) grid).findViewById(R.id.goods_grid_sales)).getText().toString());
        assertEquals(null, find(grid, "苹果"));
    }
}

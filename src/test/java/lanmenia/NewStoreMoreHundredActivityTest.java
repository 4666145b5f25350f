package lanmenia;

import static cn.evberen.android.ShopFlow.ancestor;
import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.storeRightRecycleview.ZzrRecycleview;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * A store of the home tab opens its store front: goods by the store's own classes, "+" and
 * "-" put them in the cart (the promotion line tells what more to buy for the spend-and-save),
 * another class shows its goods, the buyer follows the store and searches its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class NewStoreMoreHundredActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void browsesByClassAddsToCartAndFollows() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        int storeId = store.get("store_id").getAsInt();
        store.add("ruleList", JsonParser.parseString("[{\"price\": 30, \"discount\": 5}]"));
        JsonObject apple = shop.goods(store, "红富士苹果", 12.5, 10);
        apple.addProperty("goods_stcids", "801");
        shop.goods(store, "海南香蕉", 6, 10).addProperty("goods_stcids", "801");
        shop.goods(store, "西湖藕粉", 20, 10).addProperty("goods_stcids", "802");
        // the seller's own classes of the store
        server.get().seller.storeClasses.put(801, storeClass(801, "时令水果", storeId, 1));
        server.get().seller.storeClasses.put(802, storeClass(802, "地方特产", storeId, 2));
        View home = shop.openMain().getWindow().getDecorView();
        User user = shop.logIn("13300000008");
        tap(shop.main.get(), R.id.mMenuTabHome);
        View stores = home.findViewById(R.id.home_recycleview);
        await(() -> shows(stores, "果园鲜果店"));
        tap(ancestor(find(stores, "果园鲜果店"), R.id.l1));
        NewStoreMoreHundredActivity front = open(NewStoreMoreHundredActivity.class, nextStarted());
        View page = front.getWindow().getDecorView();
        await(() -> shows(page, "海南香蕉"));
        assertEquals("果园鲜果店", ((TextView) front.findViewById(R.id.store_names)).getText().toString());
        assertFalse(shows(page, "西湖藕粉"));

        tap(row(page, "红富士苹果").findViewById(R.id.right_dish_add));
        await(() -> server.get().shopping.cart.size() == 1);
        JsonObject line = server.get().shopping.cart.values().iterator().next();
        await(() -> "1".equals(((TextView) front.findViewById(R.id.shopping_cart_total_num)).getText().toString()));
        tap(row(page, "红富士苹果").findViewById(R.id.right_dish_add));
        await(() -> line.get("goods_num").getAsInt() == 2);
        await(() -> "再买5.00元可减5元".equals(((TextView) front.findViewById(R.id.favourableMessage)).getText().toString()));
        tap(row(page, "红富士苹果").findViewById(R.id.right_dish_remove));
        await(() -> line.get("goods_num").getAsInt() == 1);

        tap(ancestor(find(page, "地方特产"), R.id.left_menu_item));
        await(() -> shows(page, "西湖藕粉"));

        tap(front, R.id.is_guanzhu);
        await(() -> server.get().account.follows(user, 9001));

        // the store front's own search finds the store's goods
        shop.goods(shop.store("阿明面包坊", 9002), "苹果派", 15, 10);
        tap(front, R.id.go_search);
        ((EditText) front.findViewById(R.id.edit_search)).setText("苹果");
        tap(front, R.id.btn_search);
        View grid = front.findViewById(R.id.recyclev);
        await(() -> shows(grid, "红富士苹果"));
        assertFalse(shows(grid, "苹果派"));
    }

    @Test
    public void theOwnerAddingInTheirOwnStoreIsNotLeftBehindTheLoadingDialog() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        User owner = server.get().account.newAccount("13300000009", TestLogin.PASSWORD);
        JsonObject store = shop.store("果园鲜果店", (int) owner.id);
        shop.goods(store, "红富士苹果", 12.5, 10).addProperty("goods_stcids", "801");
        server.get().seller.storeClasses.put(801, storeClass(801, "时令水果", store.get("store_id").getAsInt(), 1));
        NewStoreMoreHundredActivity front = openFront(shop, "13300000009");
        View page = front.getWindow().getDecorView();
        await(() -> shows(page, "红富士苹果"));

        tap(row(page, "红富士苹果").findViewById(R.id.right_dish_add));
        assertEquals("不能购买自己的商品", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
    }

    @Test
    public void aPullUpBegunOnAGoodsRowOfABigStoreShowsTheNextClass() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        int storeId = store.get("store_id").getAsInt();
        for (String fruit : new String[]{"红富士苹果", "海南香蕉", "赣南脐橙", "烟台樱桃"}) {
            shop.goods(store, fruit, 12.5, 10).addProperty("goods_stcids", "801");
        }
        for (int i = 0; i < 97; i++) {
            shop.goods(store, "西湖藕粉" + i, 20, 10).addProperty("goods_stcids", "802");
        }
        server.get().seller.storeClasses.put(801, storeClass(801, "时令水果", storeId, 1));
        server.get().seller.storeClasses.put(802, storeClass(802, "地方特产", storeId, 2));
        NewStoreMoreHundredActivity front = openFront(shop, "13300000010");
        View page = front.getWindow().getDecorView();
        await(() -> shows(page, "烟台樱桃"));

        // the finger goes down on the cherries' row (the row takes it) and moves up 360 px
        View row = row(page, "烟台樱桃");
        while (!(row.getParent() instanceof ZzrRecycleview)) {
            row = (View) row.getParent();
        }
        ZzrRecycleview list = (ZzrRecycleview) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long at = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent touch = MotionEvent.obtain(at, at + step * 20, action, 100, y - step * 60, 0);
            list.dispatchTouchEvent(touch);
            touch.recycle();
        }
        await(() -> shows(page, "西湖藕粉0"));
        assertFalse(shows(page, "红富士苹果"));
    }

    /** Logs in, taps 果园鲜果店 in the home tab's store list and returns the store front it opens. */
    private static NewStoreMoreHundredActivity openFront(ShopFlow shop, String phone) throws Exception {
        View home = shop.openMain().getWindow().getDecorView();
        shop.logIn(phone);
        tap(shop.main.get(), R.id.mMenuTabHome);
        View stores = home.findViewById(R.id.home_recycleview);
        await(() -> shows(stores, "果园鲜果店"));
        tap(ancestor(find(stores, "果园鲜果店"), R.id.l1));
        return open(NewStoreMoreHundredActivity.class, nextStarted());
    }

    private static JsonObject storeClass(int id, String name, int storeId, int sort) {
        JsonObject cls = new JsonObject();
        cls.addProperty("stc_id", id);
        cls.addProperty("stc_name", name);
        cls.addProperty("store_id", storeId);
        cls.addProperty("stc_sort", sort);
        cls.addProperty("stc_state", 1);
        return cls;
    }

    /** The goods row that shows the name. */
    private static View row(View page, String name) {
        View view = find(page, name);
        while (view.findViewById(R.id.right_dish_add) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}

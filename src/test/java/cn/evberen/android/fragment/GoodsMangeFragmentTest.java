package cn.evberen.android.fragment;

import static cn.evberen.android.activity.SellerSupport.findText;
import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evberen.android.activity.EditGoodsActivity;
import cn.evberen.android.activity.SellerSupport;
import cn.evberen.android.activity.StoreActivity;
import cn.evberen.android.activity.TuijianNewActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The store's goods (商品 tab): by store class; off sale, recommended (then listed under
 * 推荐), deleted, as the seller taps them in each goods item's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class GoodsMangeFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerManagesTheGoods() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000071", "阿桥水果").get("store_id").getAsInt();
        storeClass(s, storeId, 700, "当季水果");
        JsonObject apple = goods(s, storeId, "阿克苏苹果", 1);
        JsonObject pear = goods(s, storeId, "砀山梨", 2);
        goodsClasses(s, pear, "水果", "梨果", "酥梨");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000071");

        tap(store, R.id.mMenuGoods);
        View page = fragment(store, GoodsMangeFragment.class).getView();
        await(() -> findText(page, "阿克苏苹果") != null && findText(page, "砀山梨") != null);

        menu(page, "阿克苏苹果", R.id.xiajia);
        await(() -> apple.get("goods_state").getAsInt() == 0);
        menu(page, "砀山梨", R.id.tuijian);
        await(() -> pear.get("goods_commend").getAsBoolean());

        tap(page.findViewById(R.id.mTitleRight));
        TuijianNewActivity recommended = open(TuijianNewActivity.class, nextStarted());
        ListView list = recommended.findViewById(R.id.tuijian_listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("砀山梨", nameOf(list.getAdapter().getItem(0)));

        // its edit form shows the three goods classes it is in
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823"); // the home's location keeps it
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");
        menu(page, "砀山梨", R.id.edit_goods);
        EditGoodsActivity edit = open(EditGoodsActivity.class, nextStarted());
        await(() -> "酥梨".equals(((TextView) edit.findViewById(R.id.three)).getText().toString()));
        assertEquals("水果", ((TextView) edit.findViewById(R.id.one)).getText().toString());
        assertEquals("梨果", ((TextView) edit.findViewById(R.id.two)).getText().toString());

        menu(page, "阿克苏苹果", R.id.delete);
        tap(lastText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> !s.shopping.goods.containsKey(apple.get("goods_id").getAsInt()));
        assertFalse(s.shopping.goods.containsKey(apple.get("goods_id").getAsInt()));
    }

    @Test
    public void anEditedGoodsItemKeepsItsParentSpec() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000072", "阿桥水果").get("store_id").getAsInt();
        storeClass(s, storeId, 700, "当季水果");
        JsonObject pear = goods(s, storeId, "砀山梨", 1);
        goodsClasses(s, pear, "梨1", "梨2", "梨3");
        // specs as the goods editor saves them: row-index keys, the parent spec apart
        pear.addProperty("goods_image", "http://images.example/pear.jpg");
        pear.addProperty("goods_spec", "[{\"规格\":{\"0\":\"大果\",\"1\":\"小果\"}}]");
        pear.addProperty("goods_specValue", "{\"0\":{\"price\":12.0,\"stock\":5},\"1\":{\"price\":8.0,\"stock\":7}}");
        pear.addProperty("goods_spec_parentId", 51);
        StoreActivity store = new SellerSupport().enterStore(s, "13800000072");
        tap(store, R.id.mMenuGoods);
        View page = fragment(store, GoodsMangeFragment.class).getView();
        await(() -> findText(page, "砀山梨") != null);
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");
        menu(page, "砀山梨", R.id.edit_goods);
        EditGoodsActivity edit = open(EditGoodsActivity.class, nextStarted());
        await(() -> "梨3".equals(((TextView) edit.findViewById(R.id.three)).getText().toString()));

        tap(edit, R.id.publish);
        tap(lastText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定发布"));
        await(() -> pear.has("goods_edittime"));
        assertEquals(51, pear.get("goods_spec_parentId").getAsInt());
    }

    @Test
    public void aGoodsItemCanBePickedAfterAClassIsDeleted() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000073", "阿桥水果").get("store_id").getAsInt();
        storeClass(s, storeId, 700, "当季水果");
        storeClass(s, storeId, 701, "进口水果");
        goods(s, storeId, "阿克苏苹果", 1);
        goods(s, storeId, "智利车厘子", 2).addProperty("goods_stcids", "701");
        StoreActivity store = new SellerSupport().enterStore(s, "13800000073");
        tap(store, R.id.mMenuGoods);
        View page = fragment(store, GoodsMangeFragment.class).getView();
        await(() -> findText(page, "智利车厘子") != null);

        // the last goods row is picked, then the first class is deleted and the list reloads shorter
        tap(row(page, "智利车厘子").findViewById(R.id.right_dish_item));
        View header = findText(page.findViewById(R.id.right_menu), "当季水果");
        while (header.findViewById(R.id.deleteClass) == null) {
            header = (View) header.getParent();
        }
        tap(header.findViewById(R.id.deleteClass));
        tap(lastText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> findText(page, "阿克苏苹果") == null);

        // picking a goods row of the shorter list works (no stale index into the old one)
        tap(row(page, "智利车厘子").findViewById(R.id.right_dish_item));
        assertEquals("进口水果", ((TextView) page.findViewById(R.id.right_menu_tv)).getText().toString());
    }

    /** The goods row that shows the name. */
    private static View row(View page, String name) {
        View row = findText(page, name);
        while (row.findViewById(R.id.mores) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String nameOf(Object row) {
        try {
            return (String) row.getClass().getMethod("getGoods_name").invoke(row);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A store class (stc_id), sorted by its id. */
    private static void storeClass(StandInServer s, int storeId, int stcId, String name) {
        JsonObject cls = new JsonObject();
        cls.addProperty("stc_id", stcId);
        cls.addProperty("stc_name", name);
        cls.addProperty("stc_sort", stcId - 700);
        cls.addProperty("store_id", storeId);
        s.seller.storeClasses.put(stcId, cls);
    }

    /** Puts the goods in three goods classes (ids 801 to 803), each the child of the one before. */
    private static void goodsClasses(StandInServer s, JsonObject goods, String... names) {
        for (int level = 1; level <= 3; level++) {
            JsonObject gc = new JsonObject();
            gc.addProperty("gc_id", 800 + level);
            gc.addProperty("gc_name", names[level - 1]);
            gc.addProperty("gc_parent_id", 799 + level);
            if (level == 1) {
                s.shopping.goodsClasses.add(gc);
            } else {
                s.seller.subClasses.put(800 + level, gc);
            }
            goods.addProperty("gc_id_" + level, 800 + level);
        }
    }

    private static JsonObject goods(StandInServer s, int storeId, String name, int sort) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_name", name);
        goods.addProperty("goods_price", 9.9);
        goods.addProperty("newGoodsPrice", 9.9);
        goods.addProperty("newDiscountPrice", 9.9);
        goods.addProperty("goods_storage", 20);
        goods.addProperty("goods_state", 1);
        goods.addProperty("goods_commend", false);
        goods.addProperty("goods_stcids", "700");
        goods.addProperty("goods_sort", sort);
        return s.shopping.addGoods(storeId, goods);
    }

    /** Opens the menu (更多) of the goods item that shows the name and taps the entry. */
    private static void menu(View page, String name, int entry) throws InterruptedException {
        tap(row(page, name).findViewById(R.id.mores));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(entry));
    }

    private static <T extends Fragment> T fragment(StoreActivity store, Class<T> cls) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View lastText(View root, String text) {
        View found = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? root : null;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View inner = lastText(((android.view.ViewGroup) root).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}

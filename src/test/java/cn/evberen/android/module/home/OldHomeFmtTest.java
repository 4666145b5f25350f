package cn.evberen.android.module.home;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.activity.SearchStoreComplexActivity;
import cn.evberen.android.bean.GoodsClass;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.coupon.HomeCouponListDialog;

import com.drarilin.android.activity.BaseClActivity;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The older home tab (HomeFragme, an earlier NewHomeFmt; nothing in the live app shows it, so it
 * is opened in the app's fragment host): the stores near the device by distance, the goods
 * classes with their "more" button, which opens all classes (GoodsClassAct) and a class's sub
 * classes (GoodsClassFmt), whose third level opens the goods of that class; and its coupon list
 * (HomeCouponListDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeFmtTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theOldHomeListsNearStoresAndOpensAClassesGoods() throws Exception {
        StandInServer s = server.get();
        // The existing classes come from loadHomeData.
        StartApp.loadHomeData(s);     // four stores, five classes
        for (String name : new String[]{"肉禽", "水产", "零食", "粮油", "日用"}) {
            // Ids continue from the current count. With five classes loaded the new ones get 6 to
            // 10. A parent of -1 makes a top-level class.
            goodsClass(s, s.shopping.goodsClasses.size() + 1, name, -1);
        }
        // 苹果 sits under class 1, the first class. 红富士 under it is the third level, the one that
        // opens goods.
        goodsClass(s, 101, "苹果", 1);
        goodsClass(s, 1001, "红富士", 101);
        Application app = RuntimeEnvironment.getApplication();
        // This test does not run the services, so these saved values alone give the tab its
        // position and city.
        SpUtils.writeSp(app, "longitude", "116.397");   // where the location service found the device
        SpUtils.writeSp(app, "latitude", "39.909");
        SpUtils.writeSp(app, "mycity", "北京市");
        AppConfig.Welcomedata = null;

        // The host builds whichever fragment class this extra names.
        Intent intent = new Intent(app, BaseClActivity.class).putExtra("key_fragment_class", HomeFragme.class);
        BaseClActivity host = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        await(() -> storeNames(host.findViewById(R.id.home_recycleview)).size() == 4);
        assertEquals(Arrays.asList("果园鲜果店", "阿明面包坊", "花语鲜花", "甜心蛋糕"), storeNames(host.findViewById(R.id.home_recycleview)));
        assertEquals("北京市", ((TextView) host.findViewById(R.id.txt_address)).getText().toString());

        // nine classes and the "more" button: all classes but the button
        View page = host.findViewById(android.R.id.content);
        // The "more" entry loads with the classes, after the stores.
        await(() -> find(page, "全部分类") != null);
        ((View) find(page, "全部分类").getParent()).performClick();
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsClassAct.class.getName(), all.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<GoodsClass> classes = (List<GoodsClass>) all.getSerializableExtra("allGoodsClass");
        assertEquals(9, classes.size());

        // the first class's sub classes; a third-level class opens its goods
        GoodsClassAct classPage = Robolectric.buildActivity(GoodsClassAct.class, all).setup().get();
        View classView = classPage.findViewById(android.R.id.content);
        // Both the sub class and its third level load asynchronously.
        await(() -> find(classView, "苹果") != null && find(classView, "红富士") != null);
        ((ViewGroup) find(classView, "红富士").getParent()).findViewById(R.id.tab_item_img).performClick();
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchStoreComplexActivity.class.getName(), goods.getComponent().getClassName());
        // The extra key "gdld" is the one the class page writes. It carries the third-level id
        // 1001.
        assertEquals(1001, goods.getIntExtra("gdld", 0));
    }

    @Test
    public void theHomesCouponListShowsItsRowsAndCloses() throws Exception {
        // Used only as a host that has a support fragment manager.
        GoodsClassAct host = Robolectric.buildActivity(GoodsClassAct.class).setup().get();
        HomeCouponListDialog coupons = new HomeCouponListDialog();     // the home's coupon list (nothing opens it)
        coupons.show(host.getSupportFragmentManager(), "coupons");
        // Let the dialog fragment attach so getView is not null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = coupons.getView().findViewById(R.id.coupon_list_rv);
        assertEquals(6, list.getAdapter().getItemCount());
        coupons.getView().findViewById(R.id.close_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment under the tag means the close button dismissed the dialog.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("coupons"));
    }

    /**
     * A negative parent adds a top-level class to the shopping list. Any other value adds a sub
     * class, keyed by its own id, with gc_parent_id set.
     */
    private static void goodsClass(StandInServer s, int id, String name, int parent) {
        JsonObject cls = new JsonObject();
        cls.addProperty("gc_id", id);
        cls.addProperty("gc_name", name);
        if (parent < 0) {
            s.shopping.goodsClasses.add(cls);
        } else {
            cls.addProperty("gc_parent_id", parent);
            s.seller.subClasses.put(id, cls);
        }
    }

    /** The store names of the home list's rows, in order. */
    private static List<String> storeNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list == null || !(list.getAdapter() instanceof HomeBodyAdapter)) {
            return names;
        }
        HomeBodyAdapter adapter = (HomeBodyAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.mStoreName)).getText().toString());
        }
        return names;
    }

    /** The first shown TextView under the view with the text, or null. */
    static TextView find(View view, String text) {
        // Depth first in child order. Only shown views with the exact text match, so hidden copies
        // are skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

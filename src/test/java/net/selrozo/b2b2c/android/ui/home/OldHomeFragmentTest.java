package net.selrozo.b2b2c.android.ui.home;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.activity.GoodsDetailActivity;

import com.drarilin.android.activity.BaseClActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import net.selrozo.b2b2c.android.common.Constants;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.receiver.EntIdReceiver;
import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.LegacyHome;
import standin.StandInServer;

/**
 * The old mall home: HomeFragment in the app's fragment host (BaseClActivity) loads the country's
 * page from the server (its goods floor at the price of the moment, the hot words in the search
 * box); picking a city loads that city's page and tells EntIdReceiver; the city's picture of a
 * goods opens the live goods detail, which shows that goods.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void loadTheHomePickACityAndOpenItsGoods() throws Exception {
        StandInServer s = server.get();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.writeSp(app, "longitude", "116.397");    // the place the app's location service keeps
        SpUtils.writeSp(app, "latitude", "39.909");
        JsonObject store = new JsonObject();
        store.addProperty("store_name", "京城鞋城");
        store.addProperty("member_id", 7001);
        int storeId = s.shopping.addStore(store).get("store_id").getAsInt();
        JsonObject shoes = goods(s, storeId, "跑步鞋", 299);
        shoes.addProperty("xianshi", true);    // a time-limited sale: 8折
        shoes.addProperty("price_discount", 8);
        int bootsId = goods(s, storeId, "雪地靴", 199).get("goods_id").getAsInt();
        s.shopping.hotKeywords.add("跑步鞋");
        s.shopping.hotKeywords.add("雪地靴");
        s.legacy.home.cities.add("北京市");
        JsonObject floor = new JsonObject();
        floor.addProperty("title", "热卖");
        JsonArray ids = new JsonArray();
        ids.add(shoes.get("goods_id"));
        floor.add("goods_ids", ids);
        s.legacy.home.page(LegacyHome.COUNTRY).add("goods", floor);
        JsonObject picture = new JsonObject();
        picture.addProperty("title", "北京专场");
        picture.addProperty("type", HomeActivity.GOODS);
        picture.addProperty("data", String.valueOf(bootsId));
        s.legacy.home.page("北京市").add("home1", picture);

        Intent intent = new Intent(app, BaseClActivity.class).putExtra("key_fragment_class", HomeFragment.class);
        BaseClActivity host = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        View page = host.findViewById(android.R.id.content);
        await(() -> find(page, "跑步鞋") != null && find(page, "¥239.20") != null);
        TextView city = page.findViewById(R.id.city_xu);
        assertEquals("全国", city.getText().toString());
        await(() -> "  跑步鞋,  雪地靴".equals(String.valueOf(((TextView) page.findViewById(R.id.tvSearch)).getHint())));

        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        await(() -> home.cityJson != null);     // the city list comes with its own answer
        page.findViewById(R.id.select_city_xu).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> find(page, "北京专场") != null);
        assertEquals("北京市", city.getText().toString());
        assertEquals("北京市", SpUtils.getSpString(app, "my_city"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(told -> (Constants.ALL_CITY + "北京").equals(told.getAction())
                && EntIdReceiver.class.getName().equals(told.getComponent().getClassName())));
        assertTrue(SpUtils.getSpBoolean(app, Constants.ALL_CITY + "北京"));

        View image = ((View) find(page, "北京专场").getParent()).findViewById(R.id.ImageViewHome1Imagepic01);
        MyShopApplication.currentClickTime = 0;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.goods_name_item);
        await(() -> "雪地靴".equals(name.getText().toString()));
    }

    @Test
    public void pullingTheHomeDownShowsItsSectionsOnce() throws Exception {
        StandInServer s = server.get();
        JsonObject store = new JsonObject();
        store.addProperty("store_name", "京城鞋城");
        int storeId = s.shopping.addStore(store).get("store_id").getAsInt();
        JsonObject floor = new JsonObject();
        floor.addProperty("title", "热卖");
        JsonArray ids = new JsonArray();
        ids.add(goods(s, storeId, "跑步鞋", 299).get("goods_id"));
        floor.add("goods_ids", ids);
        s.legacy.home.page(LegacyHome.COUNTRY).add("goods", floor);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseClActivity.class).putExtra("key_fragment_class", HomeFragment.class);
        View page = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get().findViewById(android.R.id.content);
        await(() -> find(page, "跑步鞋") != null);
        View pull = page.findViewById(R.id.pull_refresh_scrollview);
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 900, 0));
        assertTrue(find(page, "正在刷新...") != null);
        await(() -> find(page, "正在刷新...") == null);
        assertEquals(1, count(page, "跑步鞋"));
    }

    /** How many shown TextViews under the view have the text. */
    private static int count(View view, String text) {
        int n = view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    private static JsonObject goods(StandInServer s, int storeId, String name, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_name", name);
        item.addProperty("goods_price", price);
        item.addProperty("goods_storage", 20);
        return s.shopping.addGoods(storeId, item);
    }

    /** The first shown TextView under the view with the text, or null. */
    private static TextView find(View view, String text) {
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

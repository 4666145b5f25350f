package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.evberen.android.ListenerUtil.JavaScriptinterface;
import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home banners and the item_03 template open a campaign's stores, and a campaign's web
 * page (from the server), whose links to the campaign's goods and stores (by theme or by advert)
 * open their lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class CampaignPagesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void bannersOpenCampaignStoresAndPageGoods() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject fruit = shop.store("果园鲜果店", 9001);
        fruit.add("themeIds", JsonParser.parseString("[7]"));
        shop.goods(fruit, "阳光玫瑰葡萄", 29.9, 10).add("themeIds", JsonParser.parseString("[9]"));
        JsonObject bakery = shop.store("阿明面包坊", 9002);
        bakery.add("advIds", JsonParser.parseString("[5]"));
        shop.goods(bakery, "全麦吐司", 15, 10);
        server.get().shopping.banners.add(banner(7, 3, "春季上新", ""));
        // an item_03 template whose big picture opens the stores of theme 7
        JsonObject template = JsonParser.parseString("{\"templateType\": \"item_03\", \"actionType\": 2, \"tagerId\": 7,"
                + " \"labelName\": \"春季上新\", \"themeActivity\": []}").getAsJsonObject();
        server.get().shopping.templates.add(template);
        server.get().shopping.banners.add(banner(9, 1, "鲜果节", "http://www.mall.example/new/new_shop/theme.html?from=home"));
        View home = shop.openMain().getWindow().getDecorView();
        await(() -> bannerPage(home, 0) != null);

        tap(bannerPage(home, 0));
        HomeStoreWebViewActivity stores = open(HomeStoreWebViewActivity.class, nextStarted());
        await(() -> shows(stores.getWindow().getDecorView(), "果园鲜果店"));
        assertFalse(shows(stores.getWindow().getDecorView(), "阿明面包坊"));

        await(() -> bannerPage(home, 1) != null);
        tap(bannerPage(home, 1));
        WebViewActivity page = open(WebViewActivity.class, nextStarted());
        WebView web = page.findViewById(R.id.mWebView);
        assertEquals(server.get().url() + "/new/new_shop/theme.html?from=home&client=android&theme_id=9",
                shadowOf(web).getLastLoadedUrl());
        // the page's link to the campaign's goods calls the app
        ((JavaScriptinterface) shadowOf(web).getJavascriptInterface("android")).goods_theme(9, "鲜果节");
        HomeGoodsWebViewActivity goods = open(HomeGoodsWebViewActivity.class, nextStarted());
        await(() -> shows(goods.getWindow().getDecorView(), "阳光玫瑰葡萄"));
        assertTrue(!shows(goods.getWindow().getDecorView(), "全麦吐司"));
        // the page's store links: by advert, by theme
        ((JavaScriptinterface) shadowOf(web).getJavascriptInterface("android")).getStoreAdvId(5, "面包节");
        View byAdvert = open(HomeStoreWebViewActivity.class, nextStarted()).getWindow().getDecorView();
        await(() -> shows(byAdvert, "阿明面包坊"));
        assertFalse(shows(byAdvert, "果园鲜果店"));
        ((JavaScriptinterface) shadowOf(web).getJavascriptInterface("android")).getStoreThemeId(7, "春季上新");
        View byTheme = open(HomeStoreWebViewActivity.class, nextStarted()).getWindow().getDecorView();
        await(() -> shows(byTheme, "果园鲜果店"));

        tap(home.findViewById(R.id.img_big));
        View fromTemplate = open(HomeStoreWebViewActivity.class, nextStarted()).getWindow().getDecorView();
        await(() -> shows(fromTemplate, "果园鲜果店"));
        assertFalse(shows(fromTemplate, "阿明面包坊"));
    }

    private static JsonObject banner(int themeId, int type, String name, String url) {
        JsonObject banner = new JsonObject();
        banner.addProperty("themeId", themeId);
        banner.addProperty("themeType", type);
        banner.addProperty("themeName", name);
        banner.addProperty("themeUrl", url);
        banner.addProperty("themeLoge", "http://images.example/banner/" + themeId + ".jpg");
        return banner;
    }

    /** The banner page showing the banner at the position (null until it is laid out). */
    private static View bannerPage(View root, int position) {
        if (root.getId() == R.id.banner_img && root.getParent() instanceof View) {
            View page = (View) root.getParent();
            Object tag = page.getTag(R.string.umeng_socialize_text_alipay_key);
            return tag != null && (int) tag == position ? page : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = bannerPage(((ViewGroup) root).getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

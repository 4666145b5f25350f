package cn.evberen.android.fragment;

import static cn.evberen.android.module.mine.MineTab.find;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.evberen.android.activity.HomeLabelStoreActivity;
import cn.evberen.android.activity.LabelIsSelectActivity;

import com.drarilin.android.activity.BaseClActivity;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.StartApp;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The older home's tab pages (HomeGoodsThemeFragment, HomeGoodsFragment, HomeStoreFragment;
 * nothing in the live app shows them, so each is opened in the app's fragment host with the
 * arguments its tab gave it, and turned to as the home's pager does): the stores or the goods of
 * a goods class, the stores of a label, the class's labels, and a label opening its page (its
 * stores, HomeLabelStoreActivity; or, on the goods tab, its classes, LabelIsSelectActivity, a
 * page of stores each).
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTabsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Preferences are written to this application, and every page opened in the tests reads them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandInServer s = server.get();
        StartApp.loadHomeData(s);     // 果园鲜果店 (label 生鲜), 阿明面包坊, 甜心蛋糕, 花语鲜花
        JsonObject apples = new JsonObject();
        apples.addProperty("goods_name", "红富士苹果");
        apples.addProperty("goods_price", 12);
        apples.addProperty("gc_id_1", 1);     // 水果
        s.shopping.addGoods(501, apples);
        JsonObject label = new JsonObject();
        // Label 21 is the id the click must send and the id HomeStoreFragment is opened with.
        // goodClassId 1 ties it to class 1, the id the class tabs are opened with.
        label.addProperty("id", 21);
        label.addProperty("labelId", 12);     // 生鲜
        label.addProperty("labelName", "鲜果");
        label.addProperty("goodClassId", 1);
        s.shopping.labels.add(label);
        // The location is written before any page opens, so every page finds it.
        SpUtils.writeSp(app, "longitude", "116.397");
        SpUtils.writeSp(app, "latitude", "39.909");
    }

    @Test
    public void aClassTabListsItsStoresAndItsLabels() throws Exception {
        View page = open(HomeGoodsThemeFragment.class, 1, 0);     // the home shows stores
        waitFor(() -> shows(page, "果园鲜果店") && shows(page, "鲜果"));
        assertEquals(false, shows(page, "阿明面包坊"));
        GridView labels = page.findViewById(R.id.gird_label);
        // The grid holds only this one label, so child 0 is it. It exists only after the waitFor
        // above has seen 鲜果 shown.
        labels.performItemClick(labels.getChildAt(0), 0, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeLabelStoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("id", 0));
    }

    @Test
    public void aGoodsTabListsTheClassesGoodsAndItsLabelOpensTheLabelsClasses() throws Exception {
        SpUtils.writeSp(app, "HomeState", "0");     // the home shows goods
        View page = open(HomeGoodsFragment.class, 1, 0);
        waitFor(() -> shows(page, "红富士苹果") && shows(page, "鲜果"));
        GridView labels = page.findViewById(R.id.gird_label);
        labels.performItemClick(labels.getChildAt(0), 0, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LabelIsSelectActivity.class.getName(), next.getComponent().getClassName());
        LabelIsSelectActivity labelPage = Robolectric.buildActivity(LabelIsSelectActivity.class, next).setup().get();
        assertEquals("鲜果", ((TextView) labelPage.findViewById(R.id.title)).getText().toString());
        // one page of stores per class of the label's stores (after 全部)
        ViewPager pages = labelPage.findViewById(R.id.label_viewpagers);
        waitFor(() -> pages.getAdapter() != null && shows(labelPage.findViewById(R.id.tab_label), "水果"));
        // One page for 全部 plus one for 水果, the only class among the label's stores.
        assertEquals(2, pages.getAdapter().getCount());
        // Page 1 is the 水果 page.
        pages.setCurrentItem(1);
        waitFor(() -> shows(pages, "果园鲜果店"));
        assertEquals(false, shows(pages, "甜心蛋糕"));
    }

    @Test
    public void aClassAndALabelListTheirStores() throws Exception {
        View goods = open(HomeGoodsFragment.class, 1, 0);     // the stores selling 水果
        waitFor(() -> shows(goods, "果园鲜果店"));
        assertEquals(false, shows(goods, "花语鲜花"));
        ((View) find(goods, "果园鲜果店").getParent()).findViewById(R.id.l1).performClick();     // the store's row
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(NewStoreMoreHundredActivity.class.getName(), store.getComponent().getClassName());

        View stores = open(HomeStoreFragment.class, 21, 1);     // the stores of the label 鲜果 (生鲜)
        waitFor(() -> shows(stores, "果园鲜果店"));
        assertEquals(false, shows(stores, "甜心蛋糕"));
    }

    /** The tab page in the app's fragment host, with its tab's arguments, turned to. */
    private View open(Class<? extends Fragment> page, int id, int check) throws Exception {
        Bundle args = new Bundle();
        args.putString("key", "tab");
        args.putInt("id", id);
        args.putInt("check", check);
        args.putString("template_color", "#FFFFFF");
        Intent intent = new Intent(app, BaseClActivity.class).putExtra("key_fragment_class", page)
                .putExtra("key_fragment_bundle", args);
        BaseClActivity host = Robolectric.buildActivity(BaseClActivity.class, intent).setup().get();
        // The host adds the fragment later, so this waits until it is there and has a view.
        waitFor(() -> !host.getSupportFragmentManager().getFragments().isEmpty()
                && host.getSupportFragmentManager().getFragments().get(0).getView() != null);
        Fragment fragment = host.getSupportFragmentManager().getFragments().get(0);
        // The fragment is marked visible as the home's pager marks a tab it turns to.
        fragment.setUserVisibleHint(true);
        return fragment.getView();
    }
}

package cn.evberen.android.module.home;

import static cn.evberen.android.ShopFlow.ancestor;
import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.HomeLabelStoreActivity;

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
 * A goods class of the home tab opens the stores selling it, with the class's labels; a label
 * opens the stores of the label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class StoreListActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void storesOfAGoodsClassAndOfItsLabel() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        server.get().shopping.load("{\"goodsClasses\": [{\"gc_id\": 1, \"gc_name\": \"水果\"}, {\"gc_id\": 2, \"gc_name\": \"烘焙\"}],"
                + " \"labels\": [{\"id\": 21, \"labelId\": 11, \"name\": \"进口水果\", \"labelName\": \"进口水果\", \"goodClassId\": 1,"
                + " \"label_xin_logo\": \"http://images.example/label/11.png\"}]}");
        JsonObject orchard = shop.store("果园鲜果店", 9001);
        orchard.add("labelIds", JsonParser.parseString("[11]"));
        shop.goods(orchard, "红富士苹果", 12.5, 10).addProperty("gc_id_1", 1);
        JsonObject market = shop.store("街口水果摊", 9003);
        shop.goods(market, "海南香蕉", 6, 10).addProperty("gc_id_1", 1);
        shop.goods(shop.store("阿明面包坊", 9002), "全麦吐司", 15, 10).addProperty("gc_id_1", 2);
        View home = shop.openMain().getWindow().getDecorView();
        await(() -> shows(home, "水果"));
        tap(ancestor(find(home, "水果"), R.id.ll_class_item));
        StoreListAct stores = open(StoreListAct.class, nextStarted());
        View page = stores.getWindow().getDecorView();
        await(() -> shows(page, "果园鲜果店") && shows(page, "街口水果摊"));
        assertFalse(shows(page, "阿明面包坊"));
        assertEquals("水果", ((android.widget.TextView) stores.findViewById(R.id.title)).getText().toString());

        tap(stores.findViewById(R.id.img0));
        HomeLabelStoreActivity label = open(HomeLabelStoreActivity.class, nextStarted());
        View labelPage = label.getWindow().getDecorView();
        await(() -> shows(labelPage, "果园鲜果店"));
        assertFalse(shows(labelPage, "街口水果摊"));
    }
}

package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Group-buy goods (the older 营销推广 › 拼团, from its manifest entry): a goods picked from the
 * store's goods gets a group offer; a group of one is refused on the screen; the offer is then
 * on the goods for buyers and listed on the store's 拼团 page. A goods with specs takes group
 * prices below the goods price only, and opens again with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PingtuanGoodsListActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSellerPutsAGoodsIntoGroupBuying() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000151", "阿桥水果").get("store_id").getAsInt();
        JsonObject apple = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 10);
        StoreActivity store = new SellerSupport().enterStore(s, "13800000151");
        await(() -> "阿桥水果".equals(((TextView) store.findViewById(R.id.mMyStoreName)).getText().toString()));

        MarketingActivity marketing = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        GridView tiles = marketing.findViewById(R.id.mygridview);
        tiles.performItemClick(tiles.getAdapter().getView(2, null, tiles), 2, 2);
        PingtuanGoodsListActivity groups = open(PingtuanGoodsListActivity.class, nextStarted());
        tap(groups, R.id.Add);
        PingTuanAddGoodsActivity add = open(PingTuanAddGoodsActivity.class, nextStarted());
        GridView goods = add.findViewById(R.id.grid_views);
        await(() -> goods.getAdapter().getCount() == 1);
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("阿克苏苹果", ((TextView) row.findViewById(R.id.pingtuan_goods_name)).getText().toString());
        tap(row.findViewById(R.id.pingtuan_row));
        tap(add, R.id.btn_ok);
        PingTuanEditActivity edit = open(PingTuanEditActivity.class, nextStarted());

        ((EditText) edit.findViewById(R.id.person_num)).setText("1");
        ((EditText) edit.findViewById(R.id.pingtuan_price)).setText("8");
        ((EditText) edit.findViewById(R.id.kuncun_num)).setText("20");
        tap(edit, R.id.btn_ok);
        assertEquals("拼团人数不能小于两人", ShadowToast.getTextOfLatestToast());
        assertFalse(apple.has("pintuanFlag"));

        ((EditText) edit.findViewById(R.id.person_num)).setText("2");
        tap(edit, R.id.btn_ok);
        // the edit closes once the answer is in (it has then opened the list again)
        await(() -> apple.has("pintuanFlag") && apple.get("pintuanFlag").getAsInt() == 1 && edit.isFinishing());
        assertEquals(2, apple.get("pintuanOrderNum").getAsInt());
        assertEquals(8, apple.get("pintuanPrice").getAsDouble(), 0);
        assertEquals(20, apple.get("pintuanStorage").getAsInt());
        groups = open(PingtuanGoodsListActivity.class, nextStarted());
        ListView list = groups.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("拼团价¥8.0  2人团  库存20", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.pingtuan_goods_info)).getText().toString());

        // a goods with specs: a spec's group price not below the goods price is refused; below it, published
        JsonObject pear = SellerSupport.newGoods(s, storeId, "库尔勒香梨", 10);
        pear.addProperty("goods_spec", "[{\"1\": {\"11\": \"大果\", \"12\": \"小果\"}}]");
        pear.addProperty("goods_specValue", "{\"11\": {\"price\": 10, \"stock\": 5}, \"12\": {\"price\": 10, \"stock\": 5}}");
        tap(groups, R.id.Add);
        PingTuanAddGoodsActivity addPear = open(PingTuanAddGoodsActivity.class, nextStarted());
        GridView others = addPear.findViewById(R.id.grid_views);
        await(() -> others.getAdapter().getCount() == 1);
        tap(others.getAdapter().getView(0, null, others).findViewById(R.id.pingtuan_row));
        tap(addPear, R.id.btn_ok);
        PingTuanEditActivity specs = open(PingTuanEditActivity.class, nextStarted());
        ((EditText) specs.findViewById(R.id.person_num)).setText("3");
        ListView rows = specs.findViewById(R.id.guigelist);
        ((EditText) rows.getChildAt(0).findViewById(R.id.price_item)).setText("8");
        ((EditText) rows.getChildAt(1).findViewById(R.id.price_item)).setText("10");
        tap(specs, R.id.btn_ok);
        assertEquals("拼团价必须低于商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(pear.has("pintuanFlag"));
        ((EditText) rows.getChildAt(1).findViewById(R.id.price_item)).setText("9.5");
        tap(specs, R.id.btn_ok);
        await(() -> pear.has("pintuanFlag") && specs.isFinishing());
        assertEquals("{\"11\":{\"pintuan_price\":8.00,\"pintuan_stock\":999},\"12\":{\"pintuan_price\":9.50,\"pintuan_stock\":999}}",
                pear.get("pintuanStr").getAsString());

        // opened again from the 拼团 list, each spec shows the group price saved for it
        PingtuanGoodsListActivity offers = open(PingtuanGoodsListActivity.class, nextStarted());
        ListView offered = offers.findViewById(R.id.listview);
        await(() -> offered.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            View offer = offered.getAdapter().getView(i, null, offered);
            if ("库尔勒香梨".equals(((TextView) offer.findViewById(R.id.pingtuan_goods_name)).getText().toString())) {
                tap(offer.findViewById(R.id.pingtuan_right));
            }
        }
        ListView saved = open(PingTuanEditActivity.class, nextStarted()).findViewById(R.id.guigelist);
        assertEquals("8.0", ((EditText) saved.getChildAt(0).findViewById(R.id.price_item)).getHint().toString());
        assertEquals("9.5", ((EditText) saved.getChildAt(1).findViewById(R.id.price_item)).getHint().toString());
    }

    @Test
    public void aSpecPriceTypedFromItsPointIsTaken() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000152", "阿桥水果").get("store_id").getAsInt();
        JsonObject pear = SellerSupport.newGoods(s, storeId, "库尔勒香梨", 10);
        pear.addProperty("goods_spec", "[{\"1\": {\"11\": \"大果\", \"12\": \"小果\"}}]");
        pear.addProperty("goods_specValue", "{\"11\": {\"price\": 10, \"stock\": 5}, \"12\": {\"price\": 10, \"stock\": 5}}");
        new SellerSupport().enterStore(s, "13800000152");
        PingTuanAddGoodsActivity add = open(PingTuanAddGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PingTuanAddGoodsActivity.class));
        GridView goods = add.findViewById(R.id.grid_views);
        await(() -> goods.getAdapter().getCount() == 1);
        tap(goods.getAdapter().getView(0, null, goods).findViewById(R.id.pingtuan_row));
        tap(add, R.id.btn_ok);
        PingTuanEditActivity specs = open(PingTuanEditActivity.class, nextStarted());
        ((EditText) specs.findViewById(R.id.person_num)).setText("3");
        ListView rows = specs.findViewById(R.id.guigelist);
        // ".5" as typed: the point first
        EditText first = rows.getChildAt(0).findViewById(R.id.price_item);
        first.setText(".");
        first.append("5");
        ((EditText) rows.getChildAt(1).findViewById(R.id.price_item)).setText("9");
        tap(specs, R.id.btn_ok);
        await(() -> pear.has("pintuanFlag") && specs.isFinishing());
        assertEquals("{\"11\":{\"pintuan_price\":0.50,\"pintuan_stock\":999},\"12\":{\"pintuan_price\":9.00,\"pintuan_stock\":999}}",
                pear.get("pintuanStr").getAsString());
    }

    @Test
    public void aGroupPriceTheServerRefusesFreesTheScreen() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000154", "阿桥水果").get("store_id").getAsInt();
        JsonObject apple = SellerSupport.newGoods(s, storeId, "阿克苏苹果", 10);
        new SellerSupport().enterStore(s, "13800000154");
        PingTuanAddGoodsActivity add = open(PingTuanAddGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PingTuanAddGoodsActivity.class));
        GridView goods = add.findViewById(R.id.grid_views);
        await(() -> goods.getAdapter().getCount() == 1);
        tap(goods.getAdapter().getView(0, null, goods).findViewById(R.id.pingtuan_row));
        tap(add, R.id.btn_ok);
        PingTuanEditActivity edit = open(PingTuanEditActivity.class, nextStarted());
        // a group price of 0 passes the screen's checks; the server refuses it
        ((EditText) edit.findViewById(R.id.person_num)).setText("2");
        ((EditText) edit.findViewById(R.id.pingtuan_price)).setText("0");
        ((EditText) edit.findViewById(R.id.kuncun_num)).setText("20");
        tap(edit, R.id.btn_ok);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        StandInServerRule.awaitAnswers();
        assertFalse(loading.isShowing());
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(apple.has("pintuanFlag"));
    }

    @Test
    public void aSpecAddedAfterTheOfferOpensWithoutSavedPrices() throws Exception {
        StandInServer s = server.get();
        int storeId = SellerSupport.newStore(s, "13800000155", "阿桥水果").get("store_id").getAsInt();
        JsonObject pear = SellerSupport.newGoods(s, storeId, "库尔勒香梨", 10);
        pear.addProperty("goods_spec", "[{\"1\": {\"11\": \"大果\", \"12\": \"小果\"}}]");
        pear.addProperty("goods_specValue", "{\"11\": {\"price\": 10, \"stock\": 5}, \"12\": {\"price\": 10, \"stock\": 5}}");
        // the offer was saved while the goods had only 大果
        pear.addProperty("pintuanFlag", 1);
        pear.addProperty("pintuanOrderNum", 3);
        pear.addProperty("pintuanPrice", 1);
        pear.addProperty("pintuanStorage", 9999);
        pear.addProperty("pintuanStr", "{\"11\":{\"pintuan_price\":8.00,\"pintuan_stock\":5}}");
        new SellerSupport().enterStore(s, "13800000155");
        PingtuanGoodsListActivity groups = open(PingtuanGoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PingtuanGoodsListActivity.class));
        ListView list = groups.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() == 1);
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.pingtuan_right));
        PingTuanEditActivity edit = open(PingTuanEditActivity.class, nextStarted());
        ListView rows = edit.findViewById(R.id.guigelist);
        assertEquals("8.0", ((EditText) rows.getChildAt(0).findViewById(R.id.price_item)).getHint().toString());
        assertEquals("0.0", ((EditText) rows.getChildAt(1).findViewById(R.id.price_item)).getHint().toString());
    }
}

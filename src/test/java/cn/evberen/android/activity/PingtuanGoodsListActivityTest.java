package cn.evberen.android.activity;

import static cn.evberen.android.activity.SellerSupport.nextStarted;
import static cn.evberen.android.activity.SellerSupport.open;
import static cn.evberen.android.activity.SellerSupport.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * J43: group-buy goods (the older 营销推广 › 拼团, from its manifest entry): a goods picked from the
 * store's goods gets a group offer; a group of one is refused on the screen; the offer is then
 * on the goods for buyers and listed on the store's 拼团 page.
 */
@RunWith(RobolectricTestRunner.class)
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
    }
}

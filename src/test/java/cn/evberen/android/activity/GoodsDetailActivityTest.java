package cn.evberen.android.activity;

import static cn.evberen.android.ShopFlow.ancestor;
import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.open;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.User;

/**
 * A goods of a store on the home tab opens its detail; a logged-in buyer likes it (once),
 * collects it, follows the store, adds it to the cart and opens a chat with the seller.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void likeCollectFollowAddToCartAndChat() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject store = shop.store("果园鲜果店", 9001);
        JsonObject grapes = shop.goods(store, "阳光玫瑰葡萄", 29.9, 5);
        int goodsId = grapes.get("goods_id").getAsInt();
        View home = shop.openMain().getWindow().getDecorView();
        await(() -> shows(home, "阳光玫瑰葡萄"));
        tap(ancestor(find(home, "阳光玫瑰葡萄"), R.id.store_goods_item));
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, nextStarted());
        View page = detail.getWindow().getDecorView();
        await(() -> shows(page, "¥ 29.90"));
        assertEquals("阳光玫瑰葡萄", ((TextView) detail.findViewById(R.id.goods_name_item)).getText().toString());

        // adding to the cart asks for a login first
        tap(detail, R.id.addGoodsToCart);
        User user = TestLogin.logIn(server.get(), "13300000002");

        tap(detail, R.id.iszan_num);
        await(() -> "1".equals(((TextView) detail.findViewById(R.id.iszan_num)).getText().toString()));
        tap(detail, R.id.iszan_num);    // a second like is not counted
        Thread.sleep(300);
        ShopFlow.idle();
        assertEquals("1", ((TextView) detail.findViewById(R.id.iszan_num)).getText().toString());
        assertEquals(1, grapes.get("thumbUp").getAsInt());

        tap(detail, R.id.shoucangGoods);
        await(() -> server.get().account.isFavourite(user, goodsId));
        tap(detail, R.id.add_guanzhu);
        await(() -> server.get().account.follows(user, 9001));

        tap(detail, R.id.addGoodsToCart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("加入购物车", ((TextView) dialog.findViewById(R.id.txt_submit)).getText().toString());
        tap(dialog.findViewById(R.id.txt_submit));
        await(() -> server.get().shopping.cart.size() == 1);
        JsonObject line = server.get().shopping.cart.values().iterator().next();
        assertEquals(goodsId, line.get("goods_id").getAsInt());
        assertEquals(1, line.get("goods_num").getAsInt());
        assertTrue(user.id == line.get("buyer_id").getAsLong());

        tap(detail, R.id.chat);
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("9001", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void aLikeTappedBeforeTheDetailArrivesIsIgnored() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject grapes = shop.goods(shop.store("果园鲜果店", 9001), "阳光玫瑰葡萄", 29.9, 5);
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "latitude", "39.908823");
        SpUtils.writeSp(RuntimeEnvironment.getApplication(), "longitude", "116.397470");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", grapes.get("goods_id").getAsInt());
        ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).create();
        detail.get().findViewById(R.id.iszan_num).performClick();    // before the detail's answer is handled
        detail.start().resume().visible();
        View page = detail.get().getWindow().getDecorView();
        await(() -> shows(page, "¥ 29.90"));
        assertEquals(0, grapes.has("thumbUp") ? grapes.get("thumbUp").getAsInt() : 0);
    }
}

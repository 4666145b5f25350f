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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.evberen.android.ShopFlow;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.User;

/**
 * A group (拼团) another buyer started shows on the goods detail; the buyer joins it from the
 * group page at the group price and pays: the group has its members and both orders go to the
 * seller. The group's "started" page (KaiTuanSuccessActivity, which nothing in the app opens: from
 * its manifest entry) tells how many members are still missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class YijianKaituanActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void joinsAGroupAndTheGroupForms() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject grapes = shop.goods(shop.store("果园鲜果店", 9001), "阳光玫瑰葡萄", 29.9, 10);
        grapes.addProperty("pintuanFlag", 1);
        grapes.addProperty("pintuanPrice", 20);
        grapes.addProperty("pintuanOrderNum", 2);
        int goodsId = grapes.get("goods_id").getAsInt();
        // another buyer started a group and paid
        User leader = shop.buyerWithAddress("13300000010");
        JsonObject body = new JsonObject();
        body.addProperty("ifcart", 0);
        body.addProperty("goods", goodsId + "|1");
        body.addProperty("pintuan", 1);
        body.addProperty("pintuan_num", "0");
        body.addProperty("since_hand", 0);
        body.addProperty("address_id", leader.data.get("defaultAddress").getAsString());
        int leaderOrderId = JsonParser.parseString(shop.call("OrderSecondJava", body, leader.token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("suborder_list").get(0).getAsJsonObject().get("order_id").getAsInt();
        JsonObject leaderOrder = server.get().shopping.orders.get(leaderOrderId);
        assertEquals(20.0, leaderOrder.get("order_amount").getAsDouble(), 0);
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", String.valueOf(leaderOrderId));
        shop.call("getPayWithAliPay", pay, leader.token);
        assertTrue(server.get().shopping.paymentPaid(server.get().shopping.pendingPayments().get(0)));
        assertEquals("待拼团", leaderOrder.get("state_desc").getAsString());
        JsonObject group = server.get().shopping.groups.values().iterator().next();
        Intent started = new Intent(RuntimeEnvironment.getApplication(), KaiTuanSuccessActivity.class)
                .putExtra("id", String.valueOf(goodsId)).putExtra("pintuan_num", String.valueOf(group.get("id").getAsInt()));
        KaiTuanSuccessActivity startedPage = Robolectric.buildActivity(KaiTuanSuccessActivity.class, started).setup().get();
        await(() -> "还差1人,赶快邀请好友来参团吧".equals(((TextView) startedPage.findViewById(R.id.tips)).getText().toString()));
        assertEquals("阳光玫瑰葡萄", ((TextView) startedPage.findViewById(R.id.goodsname)).getText().toString());

        User buyer = shop.buyerWithAddress("13300000011");
        View home = shop.openMain().getWindow().getDecorView();
        shop.logIn(buyer.phone);
        ShopFlow.tap(shop.main.get(), R.id.mMenuTabHome);
        await(() -> shows(home, "阳光玫瑰葡萄"));
        tap(ancestor(find(home, "阳光玫瑰葡萄"), R.id.store_goods_item));
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, nextStarted());
        ListView groups = detail.findViewById(R.id.pingtuan_list);
        await(() -> groups.getChildCount() == 1);
        tap(groups.getChildAt(0).findViewById(R.id.pingtuan_join));
        Intent opened = nextStarted();
        YijianKaituanActivity join = open(YijianKaituanActivity.class, opened);
        assertEquals(String.valueOf(group.get("id").getAsInt()), opened.getStringExtra("pintuan_num"));
        await(() -> "¥20.00".equals(((TextView) join.findViewById(R.id.goodsprice)).getText().toString()));
        assertEquals("2人成团\n已团0件", ((TextView) join.findViewById(R.id.personnum)).getText().toString());
        tap(join, R.id.yijiancantuan);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(panel.findViewById(R.id.kaituan_btn));
        OrderComfirmActivity confirm = open(OrderComfirmActivity.class, nextStarted());
        await(() -> "实付 :¥20.00".equals(((TextView) confirm.findViewById(R.id.price_total)).getText().toString()));
        tap(confirm, R.id.btn_ok);
        Intent[] cashier = new Intent[1];
        await(() -> (cashier[0] = nextStarted()) != null);
        PayStyleActivity payStyle = open(PayStyleActivity.class, cashier[0]);
        PayTask.setPaidForTest(true);
        tap(payStyle, R.id.mAlliPay);
        tap(payStyle, R.id.mSubmitPay);
        await(payStyle::isFinishing);
        List<String> trades = server.get().shopping.pendingPayments();
        trades.sort(Comparator.comparingLong(t -> Long.parseLong(t.substring(1))));
        assertTrue(server.get().shopping.paymentPaid(trades.get(trades.size() - 1)));

        assertEquals(2, group.get("pintuanState").getAsInt());
        assertEquals("待接单", leaderOrder.get("state_desc").getAsString());
        for (JsonObject order : server.get().shopping.orders.values()) {
            assertEquals("待接单", order.get("state_desc").getAsString());
            assertEquals(20.0, order.get("order_amount").getAsDouble(), 0);
        }
    }
}

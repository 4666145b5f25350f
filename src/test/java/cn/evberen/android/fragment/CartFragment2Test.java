package cn.evberen.android.fragment;

import static cn.evberen.android.ShopFlow.find;
import static cn.evberen.android.ShopFlow.nextStarted;
import static cn.evberen.android.ShopFlow.rowOf;
import static cn.evberen.android.ShopFlow.shows;
import static cn.evberen.android.ShopFlow.tap;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.ShopFlow;
import cn.evberen.android.activity.OrderComfirmActivity;

import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;
import com.xgkp.android.TestLogin;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * The cart tab lists what the buyer put in, by store; select-all sums it, "+" changes a count
 * on the server (not beyond the stock), edit mode deletes, checkout opens the order confirmation
 * with the chosen lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class CartFragment2Test {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void cartSumsChangesDeletesAndChecksOut() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject fruit = shop.store("果园鲜果店", 9001);
        JsonObject apple = shop.goods(fruit, "红富士苹果", 12.5, 3);
        JsonObject banana = shop.goods(fruit, "海南香蕉", 6, 10);
        JsonObject bread = shop.goods(shop.store("阿明面包坊", 9002), "全麦吐司", 15, 10);
        // what the buyer put in the cart before (from the goods pages)
        User user = server.get().account.newAccount("13300000001", TestLogin.PASSWORD);
        JsonObject appleLine = server.get().shopping.addToCart(user, apple.get("goods_id").getAsInt(), "", 2);
        JsonObject bananaLine = server.get().shopping.addToCart(user, banana.get("goods_id").getAsInt(), "", 1);
        server.get().shopping.addToCart(user, bread.get("goods_id").getAsInt(), "", 1);
        MainFragmentActivity main = shop.openMain();
        shop.logIn("13300000001");

        tap(main, R.id.mMenuTabCart);
        ViewGroup list = main.findViewById(R.id.mExpandableListView);
        await(() -> shows(list, "全麦吐司"));
        TextView total = main.findViewById(R.id.mAllGoodsPrice);
        tap(ShopFlow.byClass(main.getWindow().getDecorView(), R.id.mGoodsCheck, CheckBox.class));
        assertEquals("¥46.0", total.getText().toString());

        View appleRow = rowOf(find(list, "红富士苹果"), list);
        tap(appleRow.findViewById(R.id.mGoodsAdd));
        await(() -> appleLine.get("goods_num").getAsInt() == 3);
        await(() -> "¥58.5".equals(total.getText().toString()));
        // one more is more than the store has
        tap(rowOf(find(list, "红富士苹果"), list).findViewById(R.id.mGoodsAdd));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(3, appleLine.get("goods_num").getAsInt());

        tap(main, R.id.mRightEdit);
        tap(main, R.id.mCartSubmit);
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        tap(rowOf(find(list, "全麦吐司"), list).findViewById(R.id.mGoodsCheck));
        tap(main, R.id.mCartSubmit);
        await(() -> !shows(list, "全麦吐司"));
        assertEquals(2, server.get().shopping.cart.size());

        tap(main, R.id.mRightEdit);
        tap(ShopFlow.byClass(main.getWindow().getDecorView(), R.id.mGoodsCheck, CheckBox.class));
        assertEquals("¥43.5", total.getText().toString());
        tap(main, R.id.mCartSubmit);
        Intent order = nextStarted();
        assertEquals(OrderComfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("ifcart", 0));
        assertEquals(Arrays.asList(appleLine.get("cart_id").getAsInt(), bananaLine.get("cart_id").getAsInt()),
                order.getIntegerArrayListExtra("cartId"));
        assertFalse(order.getIntegerArrayListExtra("cartId").isEmpty());
    }

    @Test
    public void selectAllThenNoneDeletesNothing() throws Exception {
        ShopFlow shop = new ShopFlow(server.get());
        JsonObject apple = shop.goods(shop.store("果园鲜果店", 9001), "红富士苹果", 12.5, 3);
        User user = server.get().account.newAccount("13300000002", TestLogin.PASSWORD);
        server.get().shopping.addToCart(user, apple.get("goods_id").getAsInt(), "", 2);
        MainFragmentActivity main = shop.openMain();
        shop.logIn("13300000002");
        tap(main, R.id.mMenuTabCart);
        await(() -> shows(main.findViewById(R.id.mExpandableListView), "红富士苹果"));

        tap(main, R.id.mRightEdit);
        CheckBox all = ShopFlow.byClass(main.getWindow().getDecorView(), R.id.mGoodsCheck, CheckBox.class);
        tap(all);
        tap(all);
        tap(main, R.id.mCartSubmit);
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.get().shopping.cart.size());
    }
}

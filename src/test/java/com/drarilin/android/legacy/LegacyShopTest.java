package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drarilin.android.R;
import com.drarilin.android.activity.ShopActivity;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.component.ShopGoodCell;
import com.google.gson.JsonObject;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.User;

/**
 * The older courier app's shop: the store screen lists the goods the server sells; a goods
 * opens its detail, and 加入购物车 (after the login gate) puts it in the user's cart.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyShopTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aGoodsOfTheShopGoesIntoTheCart() throws Exception {
        JsonObject vendor = server.get().legacy.addVendor("小龟鲜果", "01088886666");
        JsonObject fruit = server.get().legacy.addCategory("水果");
        JsonObject apple = server.get().legacy.addProduct(vendor, fruit, "苹果", 5f);

        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        View list = shop.findViewById(R.id.mRecyclerView);
        await(() -> find(list, "苹果") != null && find(list, "水果") != null);

        View cell = find(list, "苹果");
        while (!(cell instanceof ShopGoodCell)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CLCommonFragmentActivity detail = Robolectric.buildActivity(CLCommonFragmentActivity.class, detailIntent).setup().get();
        await(() -> detail.findViewById(R.id.mTxtAddShopCart) != null);

        detail.findViewById(R.id.mTxtAddShopCart).performClick();
        User user = LegacyLogin.logIn(server.get(), "13800000002");

        detail.findViewById(R.id.mTxtAddShopCart).performClick();
        await(() -> !server.get().legacy.cart(user).isEmpty());
        List<JsonObject> cart = server.get().legacy.cart(user);
        assertEquals(1, cart.size());
        assertEquals(apple.get("id"), cart.get(0).getAsJsonObject("product").get("id"));
        assertEquals(1, cart.get(0).get("quantity").getAsInt());
        await(() -> cart.get(0).get("id").getAsString().equals(AppContext.getInstance().getCartKey()));
    }
}

package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.find;
import static com.drarilin.android.legacy.LegacyLogin.open;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.R;
import com.drarilin.android.activity.ShopActivity;
import com.drarilin.android.activity.ShopCartActivity;
import com.google.gson.JsonObject;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.StandInServerRule;

import cn.evberen.android.ShopFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.User;

/**
 * The older courier app's shop orders: the cart's 结算 opens the order form (the default
 * address, the carriage); 发布订单 with pay on delivery places the order of the cart and shows
 * it; 取消订单 with a reason cancels it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ShopFlow.SCREEN)
public class LegacyOrderTest {

    private static final String PHONE = "13800000004";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theCartIsOrderedAndTheOrderCanceled() throws Exception {
        JsonObject vendor = server.get().legacy.addVendor("小龟鲜果", "01088886666");
        JsonObject apple = server.get().legacy.addProduct(vendor, server.get().legacy.addCategory("水果"), "苹果", 5f);
        User user = new ShopFlow(server.get()).buyerWithAddress(PHONE);
        server.get().legacy.putInCart(user, apple, 2);

        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        shop.findViewById(R.id.mImgShopCart).performClick();
        LegacyLogin.logIn(server.get(), PHONE);
        shop.findViewById(R.id.mImgShopCart).performClick();
        ShopCartActivity cart = open(ShopCartActivity.class);
        await(() -> find(cart.getWindow().getDecorView(), "苹果") != null);

        cart.findViewById(R.id.mTxtCreateOrder).performClick();
        CLCommonFragmentActivity form = open(CLCommonFragmentActivity.class);
        await(() -> form.findViewById(R.id.mTxtPublishOrder) != null
                && find(form.getWindow().getDecorView(), "王小二") != null
                && form.findViewById(R.id.mLabelCarriagesCalc).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.mTxtTipCarriagesCalc).getVisibility() == View.GONE);
        ((CheckBox) form.findViewById(R.id.mCheckBoxAgree)).setChecked(true);
        form.findViewById(R.id.mTxtPublishOrder).performClick();
        MaterialDialog payment = shownMaterialDialog();
        payment.findViewById(R.id.payment_checker_delivery).performClick();
        payment.getActionButton(DialogAction.POSITIVE).performClick();
        await(form::isFinishing);

        List<JsonObject> orders = server.get().legacy.orders(user);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(user.data.get("defaultAddress").getAsString(),
                order.getAsJsonObject("consignee").get("id").getAsString());
        assertEquals(0, server.get().legacy.cart(user).size());

        CLCommonFragmentActivity detail = open(CLCommonFragmentActivity.class);
        String cancel = detail.getString(R.string.cancel_order);
        await(() -> find(detail.getWindow().getDecorView(), cancel) != null);
        find(detail.getWindow().getDecorView(), cancel).performClick();
        CLCommonFragmentActivity cancelForm = open(CLCommonFragmentActivity.class);
        await(() -> cancelForm.findViewById(R.id.mLayerReason) != null);
        ((LinearLayout) cancelForm.findViewById(R.id.mLayerReason)).getChildAt(0).performClick();
        cancelForm.findViewById(R.id.mTxtCancel).performClick();
        await(() -> "canceled".equals(order.get("status").getAsString()));
    }

    /** The last MaterialDialog shown. */
    private static MaterialDialog shownMaterialDialog() {
        MaterialDialog found = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog) {
                found = (MaterialDialog) dialog;
            }
        }
        return found;
    }
}

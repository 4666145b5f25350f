package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Adds one of a vendor's products to the cart.
 */
class AddToCartTask extends HttpTask<ShopCartPO> {

    private final VendorGoodListFragment fragment;
    private final String productId;

    AddToCartTask(VendorGoodListFragment fragment, Context context, String productId) {
        super(context, productId);
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public AppPO<ShopCartPO> doInBackground(Object... params) throws Exception {
        // Always exactly one unit from the vendor list.
        return post("addShopCart", cartBody(productId, 1), new TypeToken<AppPO<ShopCartPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(ShopCartPO data, Exception e) {
        if (data == null) {
            return;
        }
        // The cart key is kept even if the screen has closed. Only the snack bar needs the view.
        keepCartKey(data);
        if (fragment.getView() != null) {
            AppUtil.showSnackBar(fragment.getRootView(), fragment.getString(R.string.tip_added_to_cart));
        }
    }

    /**
     * Shared with AddToCartTask2. For example, ("p1", 2) gives {"productId":"p1","quantity":2}.
     */
    static JsonObject cartBody(String productId, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("productId", productId);
        body.addProperty("quantity", quantity);
        return body;
    }

    /**
     * The cart line just added is the one the shop's search bar opens.
     */
    static void keepCartKey(ShopCartPO cart) {
        // The callers pass a non-null cart, since they return first on a null result.
        AppContext.getInstance().setCartKey(cart.getId());
    }
}

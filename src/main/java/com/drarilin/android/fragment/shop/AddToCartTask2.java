package com.drarilin.android.fragment.shop;

import android.content.Context;
import android.view.View;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

/**
 * Adds the product shown, in the quantity chosen, to the cart; the cart icon then shows its dot
 * and the quantity goes back to one.
 */
class AddToCartTask2 extends HttpTask<ShopCartPO> {

    private final GoodDetailFragment fragment;
    private final String productId;
    private final int quantity;

    AddToCartTask2(GoodDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.productId = fragment.productId;
        // Captured when the task is built, so later changes do not alter this request. A chosen 0
        // still sends 1; 3 sends 3.
        this.quantity = Math.max(1, fragment.adapter.getQuantity());
    }

    @Override
    public AppPO<ShopCartPO> doInBackground(Object... params) throws Exception {
        return post("addShopCart", AddToCartTask.cartBody(productId, quantity), new TypeToken<AppPO<ShopCartPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(ShopCartPO data, Exception e) {
        if (data == null) {
            return;
        }
        // The cart key is kept even if the screen has closed.
        AddToCartTask.keepCartKey(data);
        if (fragment.getView() != null) {
            // The dot and quantity reset only on success and while the view exists.
            fragment.mImgShopCartDot.setVisibility(View.VISIBLE);
            fragment.adapter.resetQuantity();
        }
    }
}

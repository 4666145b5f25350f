package com.drarilin.android.fragment.shop;

import android.content.Context;
import android.os.Bundle;

import com.drarilin.android.fragment.order.PublishOrderFragment;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.type.ShopCartDataType;
import com.drarilin.android.util.HttpTask;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole cart is checked out: the server checks it can still be ordered (every product still
 * sold), then the order form opens with all its items.
 */
class CheckoutTask extends HttpTask<Void> {

    private final ShopCartFragment fragment;

    CheckoutTask(ShopCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        return post("checkoutShopCart", null, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // The rows are read when the result arrives, not when the task starts.
        List<ShopCartDataType> rows = fragment.adapter.getData();
        // The result type is Void, so success is judged by e. A closed screen or an unloaded cart
        // opens nothing.
        if (e != null || rows == null || fragment.getView() == null) {
            return;
        }
        // ArrayList is Serializable, which putSerializable needs.
        ArrayList<ShopCartPO> items = new ArrayList<>();
        for (ShopCartDataType row : rows) {
            // Only product rows go to the order form; rows of other types are skipped.
            if (row.type == ShopCartDataType.TYPE_GOOD) {
                items.add(row.shopCartPO);
            }
        }
        // A cart with no product rows opens no form.
        if (!items.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PublishOrderFragment.KEY_SHOP_CART_LIST, items);
            fragment.getCLBaseActivity().startCommonFragmentActivity(PublishOrderFragment.class, bundle, false);
        }
    }
}

package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Takes the products from the cart, then from the list.
 */
class DeleteCartTask extends HttpTask<Void> {

    private final ShopCartFragment fragment;
    private final JsonObject body = new JsonObject();

    DeleteCartTask(ShopCartFragment fragment, Context context, List<String> productIds) {
        super(context, productIds);
        this.fragment = fragment;
        // The ids are copied into the body here, so later changes to the list do not alter the
        // request.
        JsonArray ids = new JsonArray();
        for (String id : productIds) {
            ids.add(id);
        }
        body.add("productIds", ids);
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        return post("deleteShopCart", body, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // The list changes only if the server call threw nothing and the view still exists;
        // otherwise it stays as it was.
        if (e == null && fragment.getView() != null) {
            fragment.adapter.deleteSelected();
            fragment.checkSetupView();
        }
    }
}

package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the product of the screen and shows it.
 */
class LoadProductDetailTask extends HttpTask<ProductPO> {

    private final GoodDetailFragment fragment;
    private final String productId;

    LoadProductDetailTask(GoodDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Captured now, so the request asks for the product that was current when the task was
        // made.
        this.productId = fragment.productId;
    }

    @Override
    public AppPO<ProductPO> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("productId", productId);
        return post("obtainProductDetail", body, new TypeToken<AppPO<ProductPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(ProductPO data, Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        // This task, not the comments task, ends the pull to refresh; on failure the product shown
        // stays.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        if (data != null) {
            fragment.product = data;
            fragment.adapter.setProduct(data);
        }
    }
}

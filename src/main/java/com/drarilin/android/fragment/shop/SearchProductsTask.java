package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Finds the products matching a keyword and shows them in the list.
 */
class SearchProductsTask extends HttpTask<ShopCartPO> {

    private final GoodListFragment fragment;
    private final String keyword;
    private LoadMorePO<ProductPO> found;

    SearchProductsTask(GoodListFragment fragment, Context context, String keyword) {
        super(context, keyword);
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public AppPO<ShopCartPO> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        AppPO<LoadMorePO<ProductPO>> result = post("obtainProducts", body, new TypeToken<AppPO<LoadMorePO<ProductPO>>>() {
        });
        // The page is kept in found and the result passed on without its data; onTaskLoadData
        // reads found, not its argument.
        found = result == null ? null : result.getData();
        return withoutData(result);
    }

    @Override
    public void onTaskLoadData(ShopCartPO data, Exception e) {
        if (found != null && fragment.getView() != null) {
            // The search result becomes the fragment's current page, replacing what was shown.
            fragment.productPage = found;
            fragment.adapter.setProducts(found.getRows());
        }
    }
}

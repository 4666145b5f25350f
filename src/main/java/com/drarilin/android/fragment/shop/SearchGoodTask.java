package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Finds the products whose name contains the words entered.
 */
class SearchGoodTask extends HttpTask<LoadMorePO<ProductPO>> {

    private final SearchGoodFragment fragment;
    private final String keyword;

    SearchGoodTask(SearchGoodFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Trimmed and captured now, so typing during the request does not change it; a null
        // keyword is sent as empty.
        this.keyword = fragment.keyword == null ? "" : fragment.keyword.trim();
    }

    @Override
    public AppPO<LoadMorePO<ProductPO>> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        return post("obtainProducts", body, new TypeToken<AppPO<LoadMorePO<ProductPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(LoadMorePO<ProductPO> data, Exception e) {
        // Each reply replaces the whole list, with no paging; a failed search leaves the last
        // results shown.
        if (data != null && fragment.getView() != null) {
            fragment.adapter.setProducts(data.getRows());
        }
    }
}

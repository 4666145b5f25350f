package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the products of the category in the chosen order: the first page, or the next one
 * appended (isAdd).
 */
class LoadProductsTask extends HttpTask<LoadMorePO<ProductPO>> {

    private final GoodListFragment fragment;
    private final boolean add;
    private final JsonObject body = new JsonObject();

    LoadProductsTask(GoodListFragment fragment, Context context, boolean isAdd) {
        super(context, isAdd);
        this.fragment = fragment;
        // Appending needs a loaded page; without one the first page is loaded and replaces the
        // list.
        this.add = isAdd && fragment.productPage != null;
        if (fragment.category != null) {
            body.addProperty("categoryId", fragment.category.getId());
        }
        // sortBy is sent as its enum constant name; a null sortBy sends no sort field.
        if (fragment.sortBy != null) {
            body.addProperty("sortBy", fragment.sortBy.name());
        }
        // Load more is enabled only while next is non-null, so an append normally has one.
        if (add && fragment.productPage.getNext() != null) {
            body.addProperty("next", fragment.productPage.getNext());
        }
    }

    @Override
    public AppPO<LoadMorePO<ProductPO>> doInBackground(Object... params) throws Exception {
        return post("obtainProducts", body, new TypeToken<AppPO<LoadMorePO<ProductPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(LoadMorePO<ProductPO> data, Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        fragment.mSwipeToLoadLayout.setLoadingMore(false);
        // On failure the indicators still stop and the list is kept.
        if (data != null) {
            if (add) {
                fragment.productPage.appendListData(data);
            } else {
                fragment.productPage = data;
            }
            fragment.adapter.setProducts(fragment.productPage.getRows());
            fragment.mSwipeToLoadLayout.setLoadMoreEnabled(fragment.productPage.getNext() != null);
        }
    }
}

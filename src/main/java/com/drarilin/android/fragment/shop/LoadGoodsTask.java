package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the vendor's products: the next page, appended, while the list is loading more; else the
 * first page. With showProgress a progress dialog shows meanwhile.
 */
class LoadGoodsTask extends HttpTask<LoadMorePO<ProductPO>> {

    private final VendorGoodListFragment fragment;
    private final boolean append;
    private final JsonObject body = new JsonObject();

    LoadGoodsTask(VendorGoodListFragment fragment, Context context, boolean showProgress) {
        super(context, showProgress);
        this.fragment = fragment;
        setShowProgressDialog(showProgress);
        // The mode is fixed when the task is made: it appends only if the layout is loading more
        // and a page already exists.
        this.append = fragment.mSwipeToLoadLayout.isLoadingMore() && fragment.rows != null;
        if (fragment.vendor != null) {
            body.addProperty("vendorId", fragment.vendor.getId());
        }
        if (append && fragment.rows.getNext() != null) {
            body.addProperty("next", fragment.rows.getNext());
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
        // On failure both indicators have stopped and the list stays as it was.
        if (data == null) {
            return;
        }
        // start and the count give the range of new rows, e.g. 20 shown plus 10 loaded gives
        // setData(rows, 20, 10); a refresh of 10 gives (rows, 0, 10).
        int start = 0;
        if (append) {
            start = fragment.rows.getRows().size();
            fragment.rows.appendListData(data);
        } else {
            fragment.rows = data;
        }
        int size = fragment.rows.getRows() == null ? 0 : fragment.rows.getRows().size();
        fragment.adapter.setData(fragment.rows.getRows(), start, size - start);
        fragment.mSwipeToLoadLayout.setLoadMoreEnabled(fragment.rows.getNext() != null);
    }
}

package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PageListPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads a page of the station's express orders: the first page when cleaning (or when nothing is
 * loaded yet, which then replaces the list), else the page after the last one, appended.
 */
class StationLoadTask extends HttpTask<PageListPO<ExpressPO>> {

    private final StationListExpressFragment fragment;
    private final boolean clean;
    private final int pageIndex;

    StationLoadTask(StationListExpressFragment fragment, Context context, boolean clean) {
        super(context, clean);
        this.fragment = fragment;
        // With no page loaded yet there is nothing to append to, so the load is treated as a clean
        // one even when clean was false.
        this.clean = clean || fragment.pageData == null;
        // Pages count from 0; with page 2 loaded, the next load asks for page 3.
        this.pageIndex = this.clean ? 0 : fragment.pageData.getPageIndex() + 1;
    }

    @Override
    public AppPO<PageListPO<ExpressPO>> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("pageIndex", pageIndex);
        return post("obtainStationExpressOrders", body, new TypeToken<AppPO<PageListPO<ExpressPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(PageListPO<ExpressPO> data, Exception e) {
        // Once the fragment's view is gone the result is dropped, so no view is touched.
        if (fragment.getView() == null) {
            return;
        }
        // Both the refresh and the load-more indicators stop, on failure as well.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        fragment.mSwipeToLoadLayout.setLoadingMore(false);
        if (data != null) {
            if (clean) {
                fragment.pageData = data;
            } else {
                fragment.pageData.appendListData(data);
            }
            // The adapter always gets the whole list kept by the fragment, not just the page that
            // came in.
            fragment.adapter.setExpressList(fragment.pageData.getList());
        }
    }
}

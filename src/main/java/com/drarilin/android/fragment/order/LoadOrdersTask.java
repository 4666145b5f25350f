package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the user's shop orders in the statuses of the tab (all when none): the first page on a
 * refresh (or when nothing is loaded yet), else the page after the last one, appended.
 */
class LoadOrdersTask extends HttpTask<LoadMorePO<OrderPO>> {

    private final OrderListFragment fragment;
    private final boolean refresh;
    private final Long next;

    LoadOrdersTask(OrderListFragment fragment, Context context, boolean isRefresh) {
        super(context, isRefresh);
        this.fragment = fragment;
        // With nothing loaded yet, a load-more counts as a refresh, so getNext is never read from
        // a null page.
        this.refresh = isRefresh || fragment.loadedPage == null;
        this.next = this.refresh ? null : fragment.loadedPage.getNext();
    }

    @Override
    public AppPO<LoadMorePO<OrderPO>> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        JsonArray statuses = new JsonArray();
        // A null status list sends an empty array, which asks for all statuses.
        if (fragment.statusList != null) {
            for (String status : fragment.statusList) {
                statuses.add(status);
            }
        }
        body.add("status", statuses);
        // The first page is asked for by leaving next out.
        if (next != null) {
            body.addProperty("next", next);
        }
        return post("obtainShopOrders", body, new TypeToken<AppPO<LoadMorePO<OrderPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(LoadMorePO<OrderPO> data, Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        // Both spinners stop whether the load succeeded or not.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        fragment.mSwipeToLoadLayout.setLoadingMore(false);
        if (data != null) {
            // A refresh replaces the pages; a load-more appends the new page to those already
            // loaded.
            if (refresh) {
                fragment.loadedPage = data;
            } else {
                fragment.loadedPage.appendListData(data);
            }
            fragment.adapter.setOrders(fragment.loadedPage.getRows());
            // Load-more stays on only while the server returns a next cursor.
            fragment.mSwipeToLoadLayout.setLoadMoreEnabled(fragment.loadedPage.getNext() != null);
        }
    }
}

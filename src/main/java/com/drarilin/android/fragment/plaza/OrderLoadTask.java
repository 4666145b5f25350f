package com.drarilin.android.fragment.plaza;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PageListPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the open express orders along the route of the screen.
 */
class OrderLoadTask extends HttpTask<PageListPO<ExpressPO>> {

    private final CourierCommonRouterOrderFragment fragment;
    private final String routerId;

    OrderLoadTask(CourierCommonRouterOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // Read from the fragment's orderId when the task is built, and sent as routerId.
        this.routerId = fragment.orderId;
    }

    @Override
    public AppPO<PageListPO<ExpressPO>> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("routerId", routerId);
        return post("obtainCommonRouterOrders", body, new TypeToken<AppPO<PageListPO<ExpressPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(PageListPO<ExpressPO> data, Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        // The spinner stops whatever the result.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        // On failure the page and rows already shown stay. On success both the page and its rows
        // are kept.
        if (data != null) {
            fragment.list = data;
            fragment.adapter.setOrders(data.getList());
        }
    }
}

package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressRoutePlanPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads where the order goes from and to, then searches the route between them on the map.
 */
class ExpressRoutePlanTask extends HttpTask<ExpressRoutePlanPO> {

    private final ExpressRoutePlanFragment fragment;

    ExpressRoutePlanTask(ExpressRoutePlanFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public AppPO<ExpressRoutePlanPO> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        // expressOrder must be set before the task runs; it is read here on the background thread.
        body.addProperty("expressOrderId", fragment.expressOrder.getId());
        return post("obtainExpressRoutePlan", body, new TypeToken<AppPO<ExpressRoutePlanPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(ExpressRoutePlanPO data, Exception e) {
        // A result for a fragment whose view is gone is dropped, since the route search draws on
        // the map.
        if (data != null && fragment.getView() != null) {
            fragment.routePlan = data;
            fragment.startRouteSearch();
        }
    }
}

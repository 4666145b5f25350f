package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Voids the order; it is then loaded again.
 */
class ExpressVoidTask extends HttpTask<Void> {

    private final ExpressDetailTabFragment fragment;
    private final String expressOrderId;

    ExpressVoidTask(ExpressDetailTabFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The id is read once, when the task is made, so the request voids the order shown at that
        // moment.
        this.expressOrderId = fragment.expressPO.getId();
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("expressOrderId", expressOrderId);
        return post("voidExpressOrder", body, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // Only a call without error reloads; otherwise the order stays as shown.
        if (e == null) {
            reloadOrder(fragment);
        }
    }

    /**
     * The detail tab lives in the order screen, which loads and shows the order.
     */
    static void reloadOrder(ExpressDetailTabFragment fragment) {
        // Outside an ExpressLayerFragment nothing is reloaded.
        if (fragment.getParentFragment() instanceof ExpressLayerFragment) {
            ((ExpressLayerFragment) fragment.getParentFragment()).loadOrder(true);
        }
    }
}

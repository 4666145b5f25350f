package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * The courier's amount for the order; the order is then loaded again.
 */
class UpdateAmountTask extends HttpTask<Void> {

    private final ExpressDetailTabFragment fragment;
    private final JsonObject body = new JsonObject();

    UpdateAmountTask(ExpressDetailTabFragment fragment, Context context, float amount) {
        super(context, amount);
        this.fragment = fragment;
        // The order id and amount are fixed when the task is made, not when it runs.
        body.addProperty("expressOrderId", fragment.expressPO.getId());
        body.addProperty("amount", amount);
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        return post("updateExpressAmount", body, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // Only an update that went through reloads the order; on failure nothing is reloaded.
        if (e == null) {
            ExpressVoidTask.reloadOrder(fragment);
        }
    }
}

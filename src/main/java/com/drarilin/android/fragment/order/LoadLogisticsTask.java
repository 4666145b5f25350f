package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Fetches the order's current delivery state and shows it.
 */
class LoadLogisticsTask extends HttpTask<Void> {

    private final OrderDetailFragment fragment;
    private final String orderId;
    private OrderPO loaded;

    LoadLogisticsTask(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.orderId;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        AppPO<OrderPO> result = post("obtainShopOrderDetail", body, new TypeToken<AppPO<OrderPO>>() {
        });
        // Same request as LoadOrderTask, but only the order is replaced; comments and courier are
        // not loaded again.
        loaded = result == null ? null : result.getData();
        return withoutData(result);
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // A failed load or a detached view keeps the order already shown.
        if (loaded != null && fragment.getView() != null) {
            fragment.order = loaded;
            fragment.adapter.setOrder(loaded);
        }
    }

}

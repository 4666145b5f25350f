package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the order and shows it; then its comments, and for the buyer the courier once one has
 * taken the order.
 */
class LoadOrderTask extends HttpTask<OrderPO> {

    private final OrderDetailFragment fragment;
    private final String orderId;

    LoadOrderTask(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.orderId;
    }

    @Override
    public AppPO<OrderPO> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        return post("obtainShopOrderDetail", body, new TypeToken<AppPO<OrderPO>>() {
        });
    }

    @Override
    public void onTaskLoadData(OrderPO data, Exception e) {
        if (data == null || fragment.getView() == null) {
            return;
        }
        fragment.order = data;
        // The id from the server replaces the one asked for.
        fragment.orderId = data.getId();
        fragment.adapter.setOrder(data);
        // Comments and courier load only after the order is set, since they read its id and its
        // courier id.
        fragment.loadComments();
        // Courier mode skips the courier profile, and without a courier id there is no profile to
        // load.
        if (!fragment.adapter.isCourierMode() && data.getCourierId() != null) {
            fragment.loadCourierInfo();
        }
    }
}

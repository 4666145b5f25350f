package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Moves the order to its next state for the user's part in it (the courier takes it, delivers it;
 * the buyer confirms receipt), then reloads it.
 */
class SyncOrderStatusTask extends HttpTask<Void> {

    private final OrderDetailFragment fragment;
    private final String orderId;

    SyncOrderStatusTask(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.orderId;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        // Only the order id is sent; the server decides which state comes next.
        body.addProperty("orderId", orderId);
        return post("syncShopOrderStatus", body, new TypeToken<AppPO<Void>>() {
        });
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // The result type is Void, so data is always null and success is judged by e alone.
        if (e == null && fragment.getView() != null) {
            fragment.loadOrder();
        }
    }
}

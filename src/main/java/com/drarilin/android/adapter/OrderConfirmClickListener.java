package com.drarilin.android.adapter;

import android.view.View;

/**
 * The courier's order button: takes a paid order, or reports a delivering one as delivered.
 */
class OrderConfirmClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.CourierContentViewHolder holder;
    private final OrderDetailAdapter adapter;

    OrderConfirmClickListener(OrderDetailAdapter.CourierContentViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The status is not checked here; which step follows is left to syncOrderStatus. Without a
        // fragment nothing happens.
        if (adapter.fragment != null) {
            adapter.fragment.syncOrderStatus();
        }
    }
}

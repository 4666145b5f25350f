package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.fragment.order.OrderDetailFragment;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on an order opens its detail.
 */
class OrderCellClickListener implements View.OnClickListener {

    private final OrderListAdapter.OrderCell cell;
    private final OrderListAdapter adapter;

    OrderCellClickListener(OrderListAdapter.OrderCell cell, OrderListAdapter adapter) {
        this.cell = cell;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time.
        int position = cell.getAdapterPosition();
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        // A position out of range or no base activity opens nothing. Otherwise the whole order,
        // not only its id, is passed on.
        if (activity != null && position >= 0 && position < adapter.getDataItemCount()) {
            OrderDetailFragment.startWithOrder(activity, adapter.orders.get(position));
        }
    }
}

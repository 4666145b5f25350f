package com.drarilin.android.adapter;

import android.view.View;

/**
 * 立即抢单: takes the order of the row.
 */
class ObtainOrderClickListener implements View.OnClickListener {

    private final CourierCommonRouterOrderAdapter.CourierOrderViewHolder holder;
    private final CourierCommonRouterOrderAdapter adapter;

    ObtainOrderClickListener(CourierCommonRouterOrderAdapter.CourierOrderViewHolder holder, CourierCommonRouterOrderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is -1 while the row is being removed or laid out.
        int position = holder.getAdapterPosition();
        // This check keeps the lookup in range. Without a fragment the tap does nothing.
        if (adapter.fragment != null && position >= 0 && position < adapter.getDataItemCount()) {
            adapter.fragment.submitOrder(adapter.orders.get(position).getId());
        }
    }
}

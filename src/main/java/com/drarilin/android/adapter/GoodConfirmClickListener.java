package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.pojo.ShopOrderStatus;

/**
 * The buyer's order button: pays an unpaid order again, or confirms receipt of a delivered one.
 */
class GoodConfirmClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.OwnerContentViewHolder holder;
    private final OrderDetailAdapter adapter;

    GoodConfirmClickListener(OrderDetailAdapter.OwnerContentViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until both the order and the fragment are set.
        if (adapter.order == null || adapter.fragment == null) {
            return;
        }
        // Only unpaid and ask4sign orders react; any other status ignores the tap.
        if (ShopOrderStatus.unpaid.equals(adapter.order.getStatus())) {
            adapter.fragment.payOrder();
        } else if (ShopOrderStatus.ask4sign.equals(adapter.order.getStatus())) {
            adapter.fragment.syncOrderStatus();
        }
    }
}

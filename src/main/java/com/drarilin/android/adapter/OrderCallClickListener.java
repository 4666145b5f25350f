package com.drarilin.android.adapter;

import android.view.View;

/**
 * Offers to call the buyer.
 */
class OrderCallClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.HeaderViewHolder holder;
    private final OrderDetailAdapter adapter;

    OrderCallClickListener(OrderDetailAdapter.HeaderViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The dialog belongs to the fragment, so with no fragment set the tap does nothing.
        if (adapter.fragment != null) {
            adapter.fragment.showContactBuyerDialog();
        }
    }
}

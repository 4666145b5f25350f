package com.drarilin.android.adapter;

import com.drarilin.android.R;

/**
 * Status line of an order waiting for the buyer to confirm receipt.
 */
class OwnerPendingTask implements Runnable {

    private final OrderDetailAdapter.OwnerContentViewHolder holder;

    OwnerPendingTask(OrderDetailAdapter.OwnerContentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The text is set only when the holder has a status view.
        if (holder.statusView != null) {
            holder.statusView.setText(R.string.order_wait_confirm_receive);
        }
    }
}

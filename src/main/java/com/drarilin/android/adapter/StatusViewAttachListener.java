package com.drarilin.android.adapter;

import android.view.View;

/**
 * While the status line is on screen its text is kept up to date; leaving the screen stops that.
 */
class StatusViewAttachListener implements View.OnAttachStateChangeListener {

    private final OrderDetailAdapter.OwnerContentViewHolder holder;

    StatusViewAttachListener(OrderDetailAdapter.OwnerContentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing first keeps at most one run queued when the view is attached again.
        v.removeCallbacks(holder.pendingTask);
        // Posted rather than run, so the update happens after the attach completes.
        v.post(holder.pendingTask);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeCallbacks(holder.pendingTask);
        // The listener removes itself, so a later attach restarts nothing unless it is added
        // again.
        v.removeOnAttachStateChangeListener(this);
    }
}

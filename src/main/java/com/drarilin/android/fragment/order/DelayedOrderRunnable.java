package com.drarilin.android.fragment.order;

import android.app.Activity;

/**
 * Shows the order just sent and closes the order form.
 */
class DelayedOrderRunnable implements Runnable {

    private final PublishOrderFragment fragment;

    DelayedOrderRunnable(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // With a detached fragment or no created order nothing happens and the form stays open.
        if (activity == null || fragment.order == null) {
            return;
        }
        OrderDetailFragment.startWithOrder(fragment.getCLBaseActivity(), fragment.order);
        // The detail screen replaces the form once this finishes.
        activity.finish();
    }
}

package com.drarilin.android.activity;

import android.view.View;

import com.drarilin.android.fragment.order.OrderTabFragment;

/**
 * The message icon opens the user's orders, which the pushed messages are about.
 */
class MessageClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MessageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The orders open with no arguments and no login check, unlike the sender and take-order
        // buttons.
        activity.startCommonFragmentActivity(OrderTabFragment.class, null, false);
    }
}

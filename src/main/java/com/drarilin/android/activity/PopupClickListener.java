package com.drarilin.android.activity;

import android.view.View;


/**
 * 附近订单: the same as 我要接单, the orders waiting near the user.
 */
class PopupClickListener implements View.OnClickListener {

    private final MainActivity activity;

    PopupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This runs whatever the take-order view does, so both entries behave the same.
        activity.mTxtTakeOrder.performClick();
    }
}

package com.drarilin.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * The logo opens the shop.
 */
class LogoClickListener implements View.OnClickListener {

    private final MainActivity activity;

    LogoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is no login check here, so logged-out users reach the shop too.
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }
}

package com.drarilin.android.fragment.order;

import android.view.View;

/**
 * Tapping the carriage tip calculates the carriage again.
 */
class CarriageClickListener implements View.OnClickListener {

    private final PublishOrderFragment fragment;

    CarriageClickListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Lets the user retry, for example after the carriage calculation failed.
        fragment.resetCarriage();
    }
}

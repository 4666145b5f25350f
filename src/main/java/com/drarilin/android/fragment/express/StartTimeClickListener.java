package com.drarilin.android.fragment.express;

import android.view.View;

/**
 * 开店时间: opens its time picker.
 */
class StartTimeClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    StartTimeClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Expects the fragment to have built startTimePicker before any tap arrives.
        fragment.startTimePicker.show();
    }
}

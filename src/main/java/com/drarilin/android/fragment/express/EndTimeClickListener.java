package com.drarilin.android.fragment.express;

import android.view.View;

/**
 * 关店时间: opens its time picker.
 */
class EndTimeClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    EndTimeClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Expects the fragment to have built endTimePicker before any tap arrives.
        fragment.endTimePicker.show();
    }
}

package com.drarilin.android.fragment.express;

import android.view.View;

/**
 * 提交: checks the form and sends the store application.
 */
class CreateLayerClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    CreateLayerClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All checks and the submit itself live in the fragment; this only forwards the tap.
        fragment.validateInput();
    }
}

package com.drarilin.android.fragment.order;

import android.view.View;

/**
 * The message's action picks the delivery address.
 */
class SetAddressCallback implements View.OnClickListener {

    private final PublishOrderFragment fragment;

    SetAddressCallback(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reuses the receiver layer's own click, so both entries pick the address the same way.
        fragment.mLayerReceiver.performClick();
    }
}

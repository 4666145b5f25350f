package com.drarilin.android.fragment.order;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * A cancel (or a product comment) done in a screen opened from here reloads the order.
 */
class DetailResultListener implements CLActivityResultListener {

    private final OrderDetailFragment fragment;

    DetailResultListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from any screen reloads, whatever the request code; a cancelled or backed-out
        // screen leaves the order as shown.
        if (resultCode == Activity.RESULT_OK) {
            fragment.loadOrder();
        }
    }
}

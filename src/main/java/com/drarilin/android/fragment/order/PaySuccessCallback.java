package com.drarilin.android.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * After a payment: see the order.
 */
class PaySuccessCallback extends MaterialDialog.ButtonCallback {

    private final PublishOrderFragment fragment;

    PaySuccessCallback(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Runs at once on OK; it closes the form itself.
        new DelayedOrderRunnable(fragment).run();
    }
}

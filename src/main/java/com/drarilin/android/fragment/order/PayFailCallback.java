package com.drarilin.android.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * After a failed payment: pay again, or leave it and see the order.
 */
class PayFailCallback extends MaterialDialog.ButtonCallback {

    private final PublishOrderFragment fragment;

    PayFailCallback(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Pays the order already created; no new order is sent.
        fragment.payOrder();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // Runs at once, not posted, and the order stays unpaid.
        new DelayedOrderRunnable(fragment).run();
    }
}

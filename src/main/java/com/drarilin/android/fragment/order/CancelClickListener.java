package com.drarilin.android.fragment.order;

import android.view.View;

/**
 * 取消订单: sends the cancel.
 */
class CancelClickListener implements View.OnClickListener {

    private final CancelOrderFragment fragment;

    CancelClickListener(CancelOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sending and its checks are left to the fragment.
        fragment.submitCancel();
    }
}

package com.drarilin.android.fragment.express;

import android.view.View;

import com.drarilin.android.util.AppUtil;

/**
 * Calls the receiver of the order shown.
 */
class ExpressLayerReceiverClickListener implements View.OnClickListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerReceiverClickListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until the order is loaded, or when it has no receive address, instead of
        // failing.
        if (fragment.expressOrder != null && fragment.expressOrder.getReceiveAddressDetail() != null) {
            AppUtil.call(fragment.getContext(), fragment.expressOrder.getReceiveAddressDetail().getContactNumber());
        }
    }
}

package com.drarilin.android.fragment.express;

import android.view.View;

import com.drarilin.android.util.AppUtil;

/**
 * Calls the sender of the order shown.
 */
class ExpressLayerSenderClickListener implements View.OnClickListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerSenderClickListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same guard as for the receiver: no order yet or no send address means no call.
        if (fragment.expressOrder != null && fragment.expressOrder.getSendAddressDetail() != null) {
            AppUtil.call(fragment.getContext(), fragment.expressOrder.getSendAddressDetail().getContactNumber());
        }
    }
}

package com.drarilin.android.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.util.AppUtil;

/**
 * OK calls the buyer.
 */
class CallConsigneeCallback extends MaterialDialog.ButtonCallback {

    private final OrderDetailFragment fragment;

    CallConsigneeCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The number is read when OK is tapped and needs the order and its consignee loaded.
        AppUtil.call(fragment.getContext(), fragment.order.getConsignee().getContactNumber());
    }
}

package com.drarilin.android.fragment.order;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.util.AppUtil;

/**
 * The first number is the complaint line; the second the buyer (courier mode) or the courier.
 */
class ContactSelectCallback implements MaterialDialog.ListCallback {

    private final OrderDetailFragment fragment;

    ContactSelectCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions must match the order of the list shown: 0 is the complaint line, 1 the other
        // party.
        if (position == 0) {
            AppUtil.call(fragment.getContext(), "4000000000");
        } else if (fragment.adapter.isCourierMode()) {
            AppUtil.call(fragment.getContext(), fragment.order.getConsignee().getContactNumber());
        } else if (fragment.courier != null) {
            AppUtil.call(fragment.getContext(), fragment.courier.getMobile());
        }
    }
}

package com.drarilin.android.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.util.AppUtil;

/**
 * OK calls the service line.
 */
class CallHotlineCallback extends MaterialDialog.ButtonCallback {

    private final OrderDetailFragment fragment;

    CallHotlineCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The service line number is fixed here, unlike the shop and buyer numbers read from data.
        AppUtil.call(fragment.getContext(), "13000000000");
    }
}

package com.drarilin.android.fragment.order;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.util.AppUtil;

/**
 * OK calls the shop.
 */
class CallShopCallback extends MaterialDialog.ButtonCallback {

    private final OrderDetailFragment fragment;
    private final String shopPhone;

    CallShopCallback(OrderDetailFragment fragment, String shopPhone) {
        this.fragment = fragment;
        // The number is fixed when the dialog is built, so a later vendor load does not change it.
        this.shopPhone = shopPhone;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        AppUtil.call(fragment.getContext(), shopPhone);
    }
}

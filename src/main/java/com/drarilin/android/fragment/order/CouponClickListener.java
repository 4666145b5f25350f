package com.drarilin.android.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.user.MyCouponFragment;

/**
 * Opens the user's coupons for this order's amount (result request code 2).
 */
class CouponClickListener implements View.OnClickListener {

    private final PublishOrderFragment fragment;

    CouponClickListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(MyCouponFragment.KEY_CHOOSE_COUPON, true);
        // The coupon page gets the subtotal as the order amount.
        bundle.putFloat(MyCouponFragment.KEY_AMOUNT, fragment.subtotal);
        // Request code 2 must match the coupon branch of the result handler.
        fragment.getCLBaseActivity().startCommonFragmentActivity(MyCouponFragment.class, bundle, false, 2);
    }
}

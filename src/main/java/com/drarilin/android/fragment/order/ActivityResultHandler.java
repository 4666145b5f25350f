package com.drarilin.android.fragment.order;

import android.app.Activity;
import android.content.Intent;

import com.drarilin.android.fragment.user.MyCouponFragment;
import com.drarilin.android.pojo.CouponPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.syridor.template.activity.CLActivityResultListener;

/**
 * Takes the address picked (request code 1) or the coupon chosen (2).
 */
class ActivityResultHandler implements CLActivityResultListener {

    private final PublishOrderFragment fragment;

    ActivityResultHandler(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without data leaves both the address and the coupon as they
        // were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            WebLocationPO address = (WebLocationPO) data.getSerializableExtra("key_web_location");
            // A result without the location extra keeps the current address.
            if (address != null) {
                fragment.receiverAddress = address;
                fragment.updateReceiverView();
            }
        } else if (requestCode == 2) {
            // A missing coupon extra clears the coupon, so the total is then computed without one.
            fragment.coupon = (CouponPO) data.getSerializableExtra(MyCouponFragment.KEY_RESULT_COUPON);
            fragment.updateTotalPrice();
        }
    }
}

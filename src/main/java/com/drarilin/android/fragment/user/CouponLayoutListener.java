package com.drarilin.android.fragment.user;

import android.view.ViewTreeObserver;

/**
 * After the first layout the coupons are loaded; the listener then removes itself.
 */
class CouponLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final MyCouponFragment fragment;

    CouponLayoutListener(MyCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so the listener is removed before loading and
        // the coupons load only once.
        fragment.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.loadCoupons();
    }
}

package com.drarilin.android.fragment.shop;

import android.view.ViewTreeObserver;

/**
 * After the first layout the vendor's products start refreshing (which loads them); the listener
 * then removes itself.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final VendorGoodListFragment fragment;

    GlobalLayoutListener(VendorGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once; global layout fires on every layout pass and would
        // restart the refresh each time.
        fragment.mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.mSwipeToLoadLayout.setRefreshing(true);
    }
}

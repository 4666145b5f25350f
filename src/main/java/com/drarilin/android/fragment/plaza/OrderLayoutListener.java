package com.drarilin.android.fragment.plaza;

import android.view.ViewTreeObserver;

/**
 * After the first layout the orders of the route are loaded; the listener then removes itself.
 */
class OrderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CourierCommonRouterOrderFragment fragment;

    OrderLayoutListener(CourierCommonRouterOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.swipeTarget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Loads directly instead of starting the refresh spinner.
        fragment.loadData();
    }
}

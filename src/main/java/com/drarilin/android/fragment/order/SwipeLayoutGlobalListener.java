package com.drarilin.android.fragment.order;

import android.view.ViewTreeObserver;

/**
 * After the first layout the list starts refreshing (which loads it); the listener then removes
 * itself.
 */
class SwipeLayoutGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final OrderListFragment fragment;

    SwipeLayoutGlobalListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layouts do not start another refresh.
        fragment.mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Starting the refresh spinner is what triggers the load.
        fragment.mSwipeToLoadLayout.setRefreshing(true);
    }
}

package com.drarilin.android.fragment.plaza;

import android.view.ViewTreeObserver;

/**
 * After the first layout the list starts refreshing (which loads it); the listener then removes
 * itself.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CourierCommonRouterListFragment fragment;

    GlobalLayoutListener(CourierCommonRouterListFragment fragment) {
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

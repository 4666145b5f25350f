package com.drarilin.android.fragment.shop;

import android.view.ViewTreeObserver;

/**
 * After the first layout the detail starts refreshing (which loads it); the listener then removes
 * itself.
 */
class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final GoodDetailFragment fragment;

    DetailLayoutListener(GoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once; global layout fires on every layout pass and would
        // restart the refresh.
        fragment.mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.mSwipeToLoadLayout.setRefreshing(true);
    }
}

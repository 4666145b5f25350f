package com.drarilin.android.fragment.location;

import android.view.ViewTreeObserver;

/**
 * After the first layout the list starts refreshing (which loads it); the listener then removes
 * itself.
 */
class RouterListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CommonRouterListFragment fragment;

    RouterListLayoutListener(CommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the refresh starts once, not on every later layout pass.
        fragment.mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.mSwipeToLoadLayout.setRefreshing(true);
    }
}

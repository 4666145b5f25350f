package com.drarilin.android.fragment.shop;

import android.view.ViewTreeObserver;

/**
 * After the first layout the list starts refreshing (which loads it); the listener then removes
 * itself.
 */
class CommentPlazaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CommentPlazaFragment fragment;

    CommentPlazaLayoutListener(CommentPlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once; global layout fires on every layout pass, and each
        // would start the refresh again.
        fragment.mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.mSwipeToLoadLayout.setRefreshing(true);
    }
}

package com.drarilin.android.fragment.shop;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Notices the sort choices being shown or hidden: the arrow turns to match, and once a different
 * order has been chosen the products are loaded again in it.
 */
class SortViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final GoodListFragment fragment;
    /**
     * -1 is none of View's visibility values, so the first pre-draw always counts as a change and
     * sets the arrow.
     */
    private int lastVisibility = -1;

    SortViewPreDrawListener(GoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        int visibility = fragment.mSortView.getVisibility();
        // Pre-draw runs before every frame. Acting only when the visibility changed keeps the
        // arrow and the reload from repeating on each frame.
        if (visibility != lastVisibility) {
            lastVisibility = visibility;
            fragment.mImgFilterArrow.setRotation(visibility == View.VISIBLE ? 180 : 0);
            // If nothing is chosen yet, or the same order is chosen again, only the arrow changes.
            if (fragment.mSortView.getProductSortBy() != null
                    && !fragment.mSortView.getProductSortBy().equals(fragment.sortBy)) {
                fragment.sortBy = fragment.mSortView.getProductSortBy();
                fragment.mTxtFilterName.setText(fragment.sortBy.getTitle());
                // sortBy and the title are set before the refresh starts, so the reload it leads
                // to reads the new order.
                fragment.mSwipeToLoadLayout.setRefreshing(true);
            }
        }
        // Returning true lets this frame draw; false would cancel it.
        return true;
    }
}

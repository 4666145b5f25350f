package com.drarilin.android.fragment.shop;

import android.view.View;

/**
 * The filter bar shows or hides the sort choices.
 */
class FilterToggleClickListener implements View.OnClickListener {

    private final GoodListFragment fragment;

    FilterToggleClickListener(GoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE, not GONE: the sort view keeps its space, so nothing around it moves when it
        // is hidden.
        if (fragment.mSortView.getVisibility() == View.VISIBLE) {
            fragment.mSortView.setVisibility(View.INVISIBLE);
        } else {
            fragment.mSortView.setVisibility(View.VISIBLE);
        }
    }
}

package com.drarilin.android.fragment.order;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar on the page shown.
 */
class OrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final OrderTabFragment fragment;

    OrderPageChangeListener(OrderTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping pages moves the tab; OrderTabSelectListener does the reverse, keeping both in
        // step.
        fragment.mCommonTabLayout.setCurrentTab(position);
    }
}

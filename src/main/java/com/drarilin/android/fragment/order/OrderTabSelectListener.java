package com.drarilin.android.fragment.order;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A tab tap shows its list.
 */
class OrderTabSelectListener implements OnTabSelectListener {

    private final OrderTabFragment fragment;

    OrderTabSelectListener(OrderTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab and page positions must match one to one.
        fragment.mViewPager.setCurrentItem(position);
    }

    /**
     * Tapping the tab already shown does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}

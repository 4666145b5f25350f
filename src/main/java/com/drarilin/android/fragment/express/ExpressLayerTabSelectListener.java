package com.drarilin.android.fragment.express;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A tab tap shows its page.
 */
class ExpressLayerTabSelectListener implements OnTabSelectListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerTabSelectListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // If the page changes, the pager fires onPageSelected, which sets this same tab again.
        fragment.mViewPager.setCurrentItem(position);
    }

    /**
     * Tapping the tab already shown changes nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}

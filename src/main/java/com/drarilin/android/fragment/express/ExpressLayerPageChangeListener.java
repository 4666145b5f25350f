package com.drarilin.android.fragment.express;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar on the page shown.
 */
class ExpressLayerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerPageChangeListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Together with ExpressLayerTabSelectListener this keeps tab and page in step, whichever
        // one the user moves.
        fragment.mCommonTabLayout.setCurrentTab(position);
    }
}

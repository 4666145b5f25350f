package com.drarilin.android.fragment.express;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Switches between the tracking tab and the route plan tab.
 */
class ExpressTrackTabSelectListener implements OnTabSelectListener {

    private final ExpressTrackLayerFragment fragment;

    ExpressTrackTabSelectListener(ExpressTrackLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // Any position leads to the same call; showTrackTab gets no index from here.
        fragment.showTrackTab();
    }

    @Override
    public void onTabReselect(int position) {
    }
}

package com.drarilin.android.fragment.express;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh reloads the order without dialogs.
 */
class ExpressLayerRefreshListener implements OnRefreshListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerRefreshListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // false: the swipe spinner already shows progress, and ExpressLayerLoadTask stops it when
        // the load ends.
        fragment.loadOrder(false);
    }
}

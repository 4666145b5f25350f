package com.drarilin.android.fragment.plaza;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the routes again.
 */
class RefreshListener implements OnRefreshListener {

    private final CourierCommonRouterListFragment fragment;

    RefreshListener(CourierCommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Same load as the first one; the spinner stops when it ends.
        fragment.loadData();
    }
}

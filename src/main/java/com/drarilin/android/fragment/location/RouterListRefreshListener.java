package com.drarilin.android.fragment.location;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the routes again.
 */
class RouterListRefreshListener implements OnRefreshListener {

    private final CommonRouterListFragment fragment;

    RouterListRefreshListener(CommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // setRefreshing(true) also ends up here, so the first load and the reloads share this
        // path.
        fragment.loadRouters();
    }
}

package com.drarilin.android.fragment.express;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the first page again.
 */
class StationRefreshListener implements OnRefreshListener {

    private final StationListExpressFragment fragment;

    StationRefreshListener(StationListExpressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Passing true makes the load clean, so the first page replaces what is shown.
        fragment.loadData(true);
    }
}

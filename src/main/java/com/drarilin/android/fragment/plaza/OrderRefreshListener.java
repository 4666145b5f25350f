package com.drarilin.android.fragment.plaza;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the orders again.
 */
class OrderRefreshListener implements OnRefreshListener {

    private final CourierCommonRouterOrderFragment fragment;

    OrderRefreshListener(CourierCommonRouterOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Same load as the first one, which replaces the current page.
        fragment.loadData();
    }
}

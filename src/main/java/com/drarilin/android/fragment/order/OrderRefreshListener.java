package com.drarilin.android.fragment.order;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the first page again.
 */
class OrderRefreshListener implements OnRefreshListener {

    private final OrderListFragment fragment;

    OrderRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // true drops the loaded pages and starts again from the first page.
        fragment.loadOrders(true);
    }
}

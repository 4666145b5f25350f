package com.drarilin.android.fragment.order;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Loading more fetches the next page.
 */
class OrderLoadMoreListener implements OnLoadMoreListener {

    private final OrderListFragment fragment;

    OrderLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // false asks for the page after the last one loaded, or the first if none is loaded.
        fragment.loadOrders(false);
    }
}

package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the product and its first comments again.
 */
class DetailRefreshListener implements OnRefreshListener {

    private final GoodDetailFragment fragment;

    DetailRefreshListener(GoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Both requests run side by side; the detail reply stops the refresh indicator.
        fragment.loadDetail();
        fragment.loadComments(true);
    }
}

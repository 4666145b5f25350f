package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the first page of the vendor's products again.
 */
class RefreshListener implements OnRefreshListener {

    private final VendorGoodListFragment fragment;

    RefreshListener(VendorGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Same argument as load more; the list is replaced because the layout is not loading more.
        fragment.loadGoods(false);
    }
}

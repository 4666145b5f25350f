package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the first page again.
 */
class ProductListRefreshListener implements OnRefreshListener {

    private final GoodListFragment fragment;

    ProductListRefreshListener(GoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // false replaces the loaded products with the first page in the current order.
        fragment.loadProducts(false);
    }
}

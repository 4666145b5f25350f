package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Loading more appends the next page.
 */
class ProductListLoadMoreListener implements OnLoadMoreListener {

    private final GoodListFragment fragment;

    ProductListLoadMoreListener(GoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // true means append here (isAdd), the opposite sense of the comment lists' flag.
        fragment.loadProducts(true);
    }
}

package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Loading more appends the vendor's next products.
 */
class LoadMoreListener implements OnLoadMoreListener {

    private final VendorGoodListFragment fragment;

    LoadMoreListener(VendorGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Called while the layout is loading more, which LoadGoodsTask reads to decide on
        // appending.
        fragment.loadGoods(false);
    }
}

package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Loading more appends the next comments.
 */
class DetailLoadMoreListener implements OnLoadMoreListener {

    private final GoodDetailFragment fragment;

    DetailLoadMoreListener(GoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // false appends the next comments; with none loaded yet the first page loads.
        fragment.loadComments(false);
    }
}

package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Loading more appends older comments.
 */
class CommentPlazaLoadMoreListener implements OnLoadMoreListener {

    private final CommentPlazaFragment fragment;

    CommentPlazaLoadMoreListener(CommentPlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Appends the next page; with no page yet the task loads the first.
        fragment.loadComments(false);
    }
}

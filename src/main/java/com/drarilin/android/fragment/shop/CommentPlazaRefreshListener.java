package com.drarilin.android.fragment.shop;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Pull to refresh loads the newest comments again.
 */
class CommentPlazaRefreshListener implements OnRefreshListener {

    private final CommentPlazaFragment fragment;

    CommentPlazaRefreshListener(CommentPlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // true replaces the loaded comments with the newest page instead of appending.
        fragment.loadComments(true);
    }
}

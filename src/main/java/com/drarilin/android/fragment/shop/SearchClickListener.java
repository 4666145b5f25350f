package com.drarilin.android.fragment.shop;

import android.view.View;

/**
 * 搜索: searches for the words entered (kept by the text watcher).
 */
class SearchClickListener implements View.OnClickListener {

    private final SearchGoodFragment fragment;

    SearchClickListener(SearchGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only words start no search; trimming itself happens when the task is
        // made.
        if (fragment.keyword != null && fragment.keyword.trim().length() > 0) {
            fragment.searchGoods(true);
        }
    }
}

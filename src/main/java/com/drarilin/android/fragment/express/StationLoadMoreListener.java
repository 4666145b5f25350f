package com.drarilin.android.fragment.express;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Loading more fetches the next page.
 */
class StationLoadMoreListener implements OnLoadMoreListener {

    private final StationListExpressFragment fragment;

    StationLoadMoreListener(StationListExpressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Passes false; which page comes next is tracked by the fragment, not here.
        fragment.loadData(false);
    }
}

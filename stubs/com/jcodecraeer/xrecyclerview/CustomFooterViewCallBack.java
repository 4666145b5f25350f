// Stand-in for XRecyclerView's CustomFooterViewCallBack (com.jcodecraeer:xrecyclerview), not served by any registry.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

/**
 * Told of the load-more states when a list shows its own footer view.
 */
public interface CustomFooterViewCallBack {

    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}

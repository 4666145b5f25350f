package net.selrozo.b2b2c.android.ui.turtlenew;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ComplaintsManagementActivity$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ComplaintsManagementActivity activity;

    ComplaintsManagementActivity$1(final ComplaintsManagementActivity activity) {
        this.activity = activity;
    }
    
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("\u6700\u540E\u66F4\u65B0\u65F6\u95F4:" + DateUtils.formatDateTime(this.activity, System.currentTimeMillis(), 524305));
        // Pull-down restarts from page 1, and the list callback clears old rows only when page is
        // 1.
        this.activity.page = 1;
        this.activity.http();
    }
    
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("\u6700\u540E\u66F4\u65B0\u65F6\u95F4:" + DateUtils.formatDateTime(this.activity, System.currentTimeMillis(), 524305));
        // Pull-up requests the next page, and its rows are appended after the ones already shown.
        this.activity.page = 1 + this.activity.page;
        this.activity.http();
    }
}

// Stand-in for Android-PullToRefresh's PullToRefreshScrollView (com.handmark.pulltorefresh.library), not served by any registry.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A pull-to-refresh ScrollView. The view written inside it in a layout becomes the ScrollView's
 * content.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected void onFinishInflate() {
        // Only inflated children move here; the library also forwards later addView calls.
        super.onFinishInflate();
        // The header, the ScrollView and the footer are the first three children; the layout's own
        // child comes after them.
        while (getChildCount() > 3) {
            View content = getChildAt(3);
            removeViewAt(3);
            getRefreshableView().addView(content);
        }
    }
}

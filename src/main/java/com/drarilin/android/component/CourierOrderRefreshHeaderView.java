/*
 * Pull-to-refresh header for a SwipeToLoadLayout; it only forwards both standard view constructors
 * and adds no behaviour of its own.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.util.AttributeSet;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;

public class CourierOrderRefreshHeaderView extends SwipeRefreshHeaderLayout {
    public static final String TAG = "ReceviceOrderRefreshHeaderView";

    public CourierOrderRefreshHeaderView(Context context) {
        super(context);
    }

    public CourierOrderRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

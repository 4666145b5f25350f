package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen measures.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * How far the bottom of a scroll view's content lies below its visible bottom.
     */
    public static int getScreenViewBottomHeight(ViewGroup scrollView) {
        View content = scrollView.getChildAt(0);
        // Zero or less means the view is scrolled to the end. For example, content 2000, scrollY
        // 800 and height 1000 give 200. The scroll view must already have a child.
        return content.getMeasuredHeight() - scrollView.getScrollY() - scrollView.getHeight();
    }
}

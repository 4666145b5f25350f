package cn.evberen.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the label and goods picture pages: a plain ViewPager under the name the layouts use.
 */
public class HomeViewpage extends ViewPager {

    /**
     * Only the constructors; it behaves exactly as a ViewPager.
     */
    public HomeViewpage(Context context) {
        super(context);
    }

    public HomeViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), not served by any registry.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Segmented tabs, one per title.
 */
public class SegmentTabLayout extends TabStrip {
    private String[] mTitles = new String[0];

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(String[] titles) {
        mTitles = titles;
        // An empty array gives no tabs; the library throws instead.
        setTabs(titles.length);
    }

    @Override
    void updateTab(TextView tab, int position, boolean selected) {
        tab.setText(mTitles[position]);
    }
}

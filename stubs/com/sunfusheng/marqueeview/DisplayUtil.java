// Stand-in for MarqueeView's DisplayUtil (com.sunfusheng:marqueeview), not served by any registry.
package com.sunfusheng.marqueeview;

import android.content.Context;

public class DisplayUtil {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

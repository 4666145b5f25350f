// Stand-in for AutoLayout's AutoLayoutConifg (sic; com.zhy:autolayout), not served by any registry.
package com.zhy.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The one AutoLayout setting: {@link #init} reads the screen size that the layouts are fitted to.
 */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int mScreenWidth;
    private int mScreenHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }
}

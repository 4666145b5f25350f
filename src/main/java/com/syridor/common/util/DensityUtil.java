package com.syridor.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels for the screen's density; whether the screen has a navigation bar.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dp) {
        // Rounds half away from zero: -3dp at density 1.5 is -4.5, giving -5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + (dp < 0 ? -0.5f : 0.5f));
    }

    /**
     * True when the system shows an on-screen navigation bar (the framework's
     * config_showNavigationBar).
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, which counts as no bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}

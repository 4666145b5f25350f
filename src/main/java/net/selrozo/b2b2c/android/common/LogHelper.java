package net.selrozo.b2b2c.android.common;

import android.util.Log;

/**
 * Logging of the mall screens.
 */
public class LogHelper {

    public static void e(String tag, String msg) {
        // A null message logs as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

package net.selrozo.b2b2c.android.utils;

import android.util.Log;

/**
 * Debug logging of the app.
 */
public class DebugUtils {

    private static final String TAG = "DebugUtils";

    public static void printLogD(String msg) {
        // A null message is logged as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        System.out.println(msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {

    public static void showShort(Context context, String msg) {
        // Must run on a thread with a Looper, normally the main one.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

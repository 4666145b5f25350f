// Stand-in for the Pgyer SDK (com.pgyersdk): crash reports. This host sends none; a reported
// exception goes to the log.
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {

    /**
     * Empty here; Pgyer's catches crashes.
     */
    public static void register(Context context) {
    }

    public static void reportCaughtException(Context context, Exception e) {
        Log.e("PgyCrashManager", "caught exception", e);
    }
}

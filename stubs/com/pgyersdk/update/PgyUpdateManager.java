// Stand-in for the Pgyer SDK (com.pgyersdk): the update check. This host has no update service:
// the check answers "no update", unless a test's own call to setUpdateForTest gave it an update
// answer (Pgyer's JSON, see UpdateManagerListener). The listener is called on the main thread.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {

    private static volatile String updateForTest;
    private static boolean forced;
    private static UpdateManagerListener registered;

    /** For tests only: the update answer the next checks give (null: no update). */
    public static void setUpdateForTest(String result) {
        updateForTest = result;
    }

    public static void setIsForced(boolean isForced) {
        forced = isForced;
    }

    public static void register(Activity activity, UpdateManagerListener listener) {
        register(activity, null, listener);
    }

    public static void register(Activity activity, String fileProviderAuthority, final UpdateManagerListener listener) {
        registered = listener;
        final String result = updateForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registered != listener || listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onUpdateAvailable(result);
                } else {
                    listener.onNoUpdateAvailable();
                }
            }
        });
    }

    public static void unregister() {
        registered = null;
    }
}

package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.util.Log;

/**
 * The application's handler of uncaught exceptions: logs the crash with the screen that was in
 * front, then hands it to the system's handler.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static MyExceptionHandler instance;

    private final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Holds the last screen set; nothing here clears it.
     */
    private Context context;

    private MyExceptionHandler() {
        // The previous handler is captured on the first getInstance call. In onCreate that is the
        // last step, after the other SDKs have started.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static synchronized MyExceptionHandler getInstance() {
        if (instance == null) {
            instance = new MyExceptionHandler();
        }
        return instance;
    }

    /**
     * The screen in front, named in the crash log.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("MyExceptionHandler", "crash in " + (context == null ? "?" : context.getClass().getName()), ex);
        if (defaultHandler != null) {
            // When there was no previous handler, the thread ends after the log alone.
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}

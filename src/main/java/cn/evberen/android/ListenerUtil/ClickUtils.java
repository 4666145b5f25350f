/*
 * Debounces taps: a call within 500 ms of the last accepted call reports a fast double click. The
 * time is kept in one static field shared by every caller.
 */
package cn.evberen.android.ListenerUtil;

public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}

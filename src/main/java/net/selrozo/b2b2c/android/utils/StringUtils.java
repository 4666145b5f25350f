package net.selrozo.b2b2c.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers of the merchant screens.
 */
public class StringUtils {

    /**
     * A server time in seconds (as text) as "yyyy-MM-dd HH:mm".
     */
    public static String getStrTime(String timeSeconds) {
        // Seconds times 1000 gives milliseconds, e.g. "60" is 60000 ms after the epoch, shown in
        // the default time zone. Null or non-digit text throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(timeSeconds) * 1000L));
    }

    /**
     * Null, "" and whitespace-only text all count as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}

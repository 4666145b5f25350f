package cn.evberen.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A time in milliseconds as text in the pattern.
     */
    public static String getDateStr(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    /**
     * An order time as the server sends it (seconds) as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateStrByTimeMillis(long timeSeconds) {
        return getDateStr(timeSeconds * 1000L, "yyyy-MM-dd HH:mm:ss");
    }
}

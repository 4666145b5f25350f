/*
 * Turns numeric timestamp strings into readable date and time text, and gives today's date.
 */
package cn.evberen.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTime {
    public static String getStrTime(String cc_time,int flag) {
        String re_StrTime = "";

        String pattern = "";
        // The flag selects the pattern: 0 gives the time, 1 the date, and 2 the month, day, hour
        // and minute.
        if (flag == 0)
            pattern = "HH:mm:ss";
        else if (flag == 1)
            pattern = "yyyy-MM-dd";
        else if (flag == 2)
            pattern = "MM月dd日 HH:mm";

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);

        // The input is read as seconds. For example, 1291778220 becomes 1291778220000 ms.
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;

    }

    /**
     * 精确到分钟
     */
    public static String getTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        long lcc_time = Long.valueOf(cc_time);

        // Unlike getStrTime, this reads the value as milliseconds and does not multiply it.
        String times = sdf.format(new Date(lcc_time));
        return times;
    }

    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }
}

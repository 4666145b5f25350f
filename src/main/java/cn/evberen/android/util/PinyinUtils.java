/*
 * Maps the first character of a string to an index label. An ASCII letter becomes upper case ("b"
 * gives "B"), "1" gives "热门", and anything else, including null, empty input or "0", gives "定位".
 */
package cn.evberen.android.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(String content) {
        String result_temp = "定位";
        if (!TextUtils.isEmpty(content)) {
            String result = content.substring(0, 1);
            // The pattern is tested against one character, so it matches exactly one letter.
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(result).matches()) {
                result_temp= result.toUpperCase();
            } else if ("0".equals(result)) {
                result_temp= "定位";
            }else if ("1".equals(result)) {
                result_temp= "热门";
            }
        }
        return result_temp;
    }
}

package com.syridor.common.util;

import java.text.DecimalFormat;

/**
 * Number text of the older courier screens: prices and amounts with a DecimalFormat pattern such
 * as "#.##".
 */
public class NumberUtils {

    public static String format(double value, String pattern) {
        // With "#.##", 2.50 gives "2.5" and 3.0 gives "3".
        return new DecimalFormat(pattern).format(value);
    }
}

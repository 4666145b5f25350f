package com.syridor.cl.util;

import java.text.DecimalFormat;

/**
 * Price helpers of the cl library.
 */
public class CLPriceUtil {

    /** The amount in the given DecimalFormat pattern, e.g. "###,##0.00": 1234.5 -> "1,234.50". */
    public static String priceFormat(double price, String pattern) {
        // Rounds half-even, DecimalFormat's default: 0.125 with "0.00" gives "0.12".
        return new DecimalFormat(pattern).format(price);
    }
}

package com.drarilin.android.util;

import java.util.regex.Pattern;

/**
 * Checks of what users type in the forms of the older courier and shop screens.
 */
public class ValidateUtils {

    /**
     * Exactly 17 digits then a digit or X in either case; matches() needs the whole string, so
     * surrounding spaces fail.
     */
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_DIGITS = "10X98765432";

    /**
     * An 18-character resident ID number whose last character is its check digit (ISO 7064
     * MOD 11-2, as the numbers are issued).
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        // Weighted sum of the first 17 characters; the pattern above guarantees each is a digit
        // 0-9.
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The remainder indexes the check-character table: remainder 2 needs a final X, and a
        // lower-case x is accepted too.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_DIGITS.charAt(sum % 11);
    }

    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}

package cn.evberen.android.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a money field hold at most two digits after the point.
 */
public class MoneyValueFilter implements InputFilter {

    /**
     * Rebuilds the text as it would read after this edit; returning "" rejects the edit, and null
     * accepts it as typed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // More than two characters after the first point rejects the whole edit: "3.15" is
        // accepted, "3.155" is not.
        if (point >= 0 && result.length() - point - 1 > 2) {
            return "";
        }
        return null;
    }
}

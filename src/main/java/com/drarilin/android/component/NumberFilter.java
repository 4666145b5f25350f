/*
 * Keeps integer text in an EditText within min..max. It builds the text an edit would produce and,
 * when that parses outside the range, rewrites the whole field to the nearer bound and drops the
 * edit. Text that doesn't parse as an int is refused, and empty or in-range text passes.
 */
package com.drarilin.android.component;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class NumberFilter implements InputFilter {
    public static final String TAG = "NumberFilter";
    private int max;
    private int min;
    private EditText mETxtView;

    public NumberFilter(EditText editText, int iMax, int iMin) {
        mETxtView = editText;
        max = iMax;
        min = iMin;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int max = this.max;
        int min = this.min;

        StringBuilder sb = new StringBuilder(dest);
        if (dstart > dest.length() - 1) {
            sb.append(source);
        } else {
            sb.replace(dstart, dend, source.toString().substring(start, end));
        }
        String num = sb.toString();

        if (num.length() > 0) {
            int iMax;
            try {
                iMax = Integer.parseInt(num);
                // Because each keystroke is checked on its own, with min 10 a first digit of 5
                // proposes 5, and the field becomes "10" at once.
                if (min > iMax) {
                    mETxtView.setText("" + min);
                    mETxtView.setSelection(mETxtView.length());
                    return "";
                } else if (iMax > max) {
                    mETxtView.setText("" + max);
                    mETxtView.setSelection(mETxtView.length());
                    return "";
                } else if (iMax > max || min > iMax) {
                    return "";
                }
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return null;
    }
}

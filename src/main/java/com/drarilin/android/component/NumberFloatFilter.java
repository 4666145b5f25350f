/*
 * Keeps an EditText's text a float between min and max inclusive, with an optional cap on digits
 * after the decimal point. Android calls filter on each edit; it builds the text the edit would
 * produce, parses it, and then accepts it, vetoes it, or overwrites the field with the nearer
 * bound and tells the callback.
 */
package com.drarilin.android.component;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.widget.EditText;

/**
 * Description: 输入范围：（min =< X <= max）,合法浮点数
 */
public class NumberFloatFilter implements InputFilter {

    public static final String TAG = "NumberFilter";

    /**
     * Both bounds are unboxed whenever the new text is non-empty, so both must be non-null.
     */
    private Float max, min;
    private EditText mETxtView;
    /**
     * Null means no limit on digits after the decimal point.
     */
    private Integer scale;
    private CallBack callBack;

    public NumberFloatFilter(EditText mTxtView, Float max, Float min) {
        this.mETxtView = mTxtView;
        this.max = max;
        this.min = min;
    }

    public NumberFloatFilter(EditText mTxtView, Float max, Float min, Integer scale) {
        this.mETxtView = mTxtView;
        this.max = max;
        this.min = min;
        this.scale = scale;
    }

    public interface CallBack {
        /**
         * Receives the bound that was written into the field in place of the out-of-range value.
         */
        void invalidateValueChange(float value);
    }


    public NumberFloatFilter(EditText mTxtView, Float max, Float min, Integer scale, CallBack callBack) {
        this.mETxtView = mTxtView;
        this.max = max;
        this.min = min;
        this.scale = scale;
        this.callBack = callBack;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // The would-be text is built here: an insert past the last character appends, otherwise
        // source[start, end) replaces dest[dstart, dend).
        StringBuilder builder = new StringBuilder(dest);
        if (dstart > dest.length() - 1) {
            builder.append(source);
        } else {
            builder.replace(dstart, dend, source.toString().substring(start, end));
        }

        String newString = builder.toString();
        if (newString.length() > 0) {
            try {
                Log.v(TAG, "newString>>" + newString);
                float newValue = Float.parseFloat(newString);
                //------------------------------------------------------------------------------compare scale length
                if (scale != null) {
                    int idx = newString.indexOf(".");
                    // A trailing point such as "1." has no decimals yet and passes.
                    if (idx > -1 && idx != newString.length() - 1) {
                        String lenStr = newString.substring(idx + 1);
                        if (lenStr.length() > scale) {
                            // Returning the replaced span keeps the text unchanged, e.g. with
                            // scale 2, typing 3 after "1.25" gives "1.253", which has three
                            // decimals, so nothing is inserted.
                            return dest.subSequence(dstart, dend);
                        }
                    }
                }
                //------------------------------------------------------------------------------  compare 'min' value
                if (min > newValue) {
                    // With min 10, typing 5 into an empty field gives 5.0, so the field shows
                    // "10.0", the string form of a Float.
                    mETxtView.setText(min + "");
                    mETxtView.setSelection(mETxtView.length());
                    if (callBack != null) {
                        callBack.invalidateValueChange(min);
                    }
                    return "";
                }
                //------------------------------------------------------------------------------  set value to 'max'
                else if (newValue > max) {
                    mETxtView.setText(max + "");
                    mETxtView.setSelection(mETxtView.length());
                    if (callBack != null) {
                        callBack.invalidateValueChange(max);
                    }

                    return "";
                }
                //------------------------------------------------------------------------------  compare between 'min' and 'max'
                if (newValue <= max && min <= newValue) {
                    // Null accepts the edit as typed.
                    return null;
                }
            } catch (NumberFormatException nfe) {
            }
            // Text that fails to parse, such as "." or "-", is vetoed.
            return "";
        }
        // Empty text is accepted so the field can be cleared.
        return null;
    }
}

package cn.evberen.android.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that can colour every occurrence of a word in its text.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text with each occurrence of specified in color. */
    public void setSpecifiedTextsColor(String text, String specified, int color) {
        SpannableString span = new SpannableString(text);
        // The empty check matters: indexOf("") returns the same index every time, so an empty word
        // would never end the loop.
        if (!TextUtils.isEmpty(specified)) {
            int from = text.indexOf(specified);
            while (from >= 0) {
                span.setSpan(new ForegroundColorSpan(color), from, from + specified.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes after the match, so overlaps are not coloured: "aa" in "aaa"
                // colours only the first two.
                from = text.indexOf(specified, from + specified.length());
            }
        }
        setText(span);
    }
}

package cn.evberen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (upload progress, 0 to max).
 */
public class CBProgressBar extends ProgressBar {

    public CBProgressBar(Context context) {
        this(context, null);
    }

    public CBProgressBar(Context context, AttributeSet attrs) {
        // The platform horizontal style is the default, so it draws a bar rather than a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}

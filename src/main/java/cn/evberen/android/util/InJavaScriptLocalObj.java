package cn.evberen.android.util;

import android.app.Activity;

/**
 * The goods detail page's script object ("local_obj") of the screen that shows the page.
 */
public class InJavaScriptLocalObj {
    private final Activity activity;

    public InJavaScriptLocalObj(Activity activity) {
        this.activity = activity;
    }
}

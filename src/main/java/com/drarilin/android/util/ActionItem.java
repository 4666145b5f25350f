package com.drarilin.android.util;

/**
 * An entry of a TitlePopup menu.
 */
public class ActionItem {
    /**
     * Public and final: set once by the constructor, read by TitlePopup.addAction.
     */
    public final CharSequence mTitle;

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}

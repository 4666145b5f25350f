package com.drarilin.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small drop-down menu under a title bar: one line per action added.
 */
public class TitlePopup extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mList;

    public TitlePopup(Context context, int width, int height) {
        super(width, height);
        mContext = context;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setBackgroundColor(Color.WHITE);
        setContentView(mList);
        // Focusable so that back closes the popup and touches go to it first.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background lets outside touches close the popup on older Android; it is transparent
        // so the white list shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(ActionItem action) {
        TextView item = new TextView(mContext);
        // 12 dp in pixels, cut to an int: density 2.0 gives 24, density 1.5 gives 18.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setText(action.mTitle);
        // Lines appear in the order the actions are added.
        mList.addView(item);
    }
}

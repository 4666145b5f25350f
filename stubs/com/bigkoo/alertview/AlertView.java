// Stand-in for AlertView (com.bigkoo:alertview), not served by any registry.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An iOS-style alert (centred) or action sheet (at the bottom) with a title, a message and
 * buttons; a tap closes it and reports the button's position to the listener.
 */
public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView tv = text(context, title, pad);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(tv);
        }
        if (msg != null) {
            root.addView(text(context, msg, pad));
        }
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        int destructiveCount = buttons.size();
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        // an alert with at most two buttons lays them side by side, cancel first
        boolean row = style == Style.Alert && buttons.size() + (cancel != null ? 1 : 0) <= 2;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null && row) {
            addButton(box, text(context, cancel, pad), CANCELPOSITION, row);
        }
        for (int i = 0; i < buttons.size(); i++) {
            TextView b = text(context, buttons.get(i), pad);
            b.setTextColor(i < destructiveCount ? Color.RED : 0xFF057DFF);
            addButton(box, b, i, row);
        }
        if (cancel != null && !row) {
            TextView b = text(context, cancel, pad);
            b.setTypeface(Typeface.DEFAULT_BOLD);
            addButton(box, b, CANCELPOSITION, row);
        }
        root.addView(box);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && style == Style.ActionSheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String s, int pad) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.DKGRAY);
        return tv;
    }

    private void addButton(LinearLayout box, TextView button, final int position, boolean row) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        box.addView(button, row ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

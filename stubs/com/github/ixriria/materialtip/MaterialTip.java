// Stand-in for material-tip's MaterialTip (the tree's com.github.ixriria.materialtip copy lacks it), not served by any registry.
package com.github.ixriria.materialtip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ixriria.materialtip.util.ButtonListener;

/**
 * A bar with a message and two buttons ("确定", "取消"), hidden until {@link #show()}; a button
 * tap hides it and tells the listener.
 */
public class MaterialTip extends LinearLayout {
    private final TextView text;
    private ButtonListener listener;

    public MaterialTip(Context context) {
        this(context, null);
    }

    public MaterialTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF323232);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, pad, pad, pad);
        addView(text, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(button(context, "取消", pad, false));
        addView(button(context, "确定", pad, true));
        setVisibility(GONE);
    }

    private TextView button(Context context, String label, int pad, final boolean positive) {
        TextView b = new TextView(context);
        b.setText(label);
        b.setTextColor(0xFF80CBC4);
        b.setPadding(pad, pad, pad, pad);
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (listener != null) {
                    if (positive) {
                        listener.onPositive(MaterialTip.this);
                    } else {
                        listener.onNegative(MaterialTip.this);
                    }
                }
            }
        });
        return b;
    }

    public MaterialTip withTextRes(int textRes) {
        text.setText(textRes);
        return this;
    }

    public MaterialTip withButtonListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}

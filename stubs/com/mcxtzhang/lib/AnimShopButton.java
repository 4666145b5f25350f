// Stand-in for AnimShopButton (com.mcxtzhang.lib), not served by any registry.
package com.mcxtzhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "-" count "+" control: "+" raises the count, "-" lowers it down to 0 ("-" and the count are
 * hidden at 0); each tap is reported to the listener.
 */
public class AnimShopButton extends LinearLayout {
    private final TextView del;
    private final TextView countView;
    private int count;
    private IOnAddDelListener listener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        del = button(context, "-", pad);
        countView = new TextView(context);
        countView.setPadding(pad, 0, pad, 0);
        TextView add = button(context, "+", pad);
        addView(del);
        addView(countView);
        addView(add);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == Integer.MAX_VALUE) {
                    if (listener != null) {
                        listener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
                    }
                    return;
                }
                setCount(count + 1);
                if (listener != null) {
                    listener.onAddSuccess(count);
                }
            }
        });
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count <= 0) {
                    if (listener != null) {
                        listener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
                    }
                    return;
                }
                setCount(count - 1);
                if (listener != null) {
                    listener.onDelSuccess(count);
                }
            }
        });
        setCount(0);
    }

    private static TextView button(Context context, String text, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        return b;
    }

    public int getCount() {
        return count;
    }

    public AnimShopButton setCount(int count) {
        this.count = count;
        countView.setText(String.valueOf(count));
        del.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        countView.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        return this;
    }

    public AnimShopButton setOnAddDelListener(IOnAddDelListener listener) {
        this.listener = listener;
        return this;
    }
}

// Stand-in for MultiSlider (io.apptik.widget:multislider), not served by any registry.
package io.apptik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A slider over a whole-number scale with one or more thumbs (one track each here); each move of
 * a thumb is reported with the thumb's index and new value. The scale and the number of thumbs
 * come from the layout's {@code scaleMin}, {@code scaleMax} and {@code thumbNumber} attributes
 * when the app declares them (else 0 to 100, one thumb).
 */
public class MultiSlider extends LinearLayout {
    private final List<Thumb> thumbs = new ArrayList<>();
    private OnThumbValueChangeListener listener;

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private final SeekBar bar;
        private final int min;

        Thumb(SeekBar bar, int min) {
            this.bar = bar;
            this.min = min;
        }

        public int getValue() {
            return min + bar.getProgress();
        }
    }

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int min = appAttr(context, attrs, "scaleMin", 0);
        int max = appAttr(context, attrs, "scaleMax", 100);
        int count = appAttr(context, attrs, "thumbNumber", 1);
        for (int i = 0; i < count; i++) {
            final int index = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(max - min);
            final Thumb thumb = new Thumb(bar, min);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (listener != null) {
                        listener.onValueChanged(MultiSlider.this, thumb, index, thumb.getValue());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            thumbs.add(thumb);
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** An integer attribute of the app's namespace, looked up by name. */
    private static int appAttr(Context context, AttributeSet attrs, String name, int defValue) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0 || attrs == null) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    public Thumb getThumb(int pos) {
        return thumbs.get(pos);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }
}

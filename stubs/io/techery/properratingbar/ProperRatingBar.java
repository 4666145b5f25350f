// Stand-in for ProperRatingBar (io.techery:properratingbar), not served by any registry.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five star ticks showing a whole-number rating; while clickable, a tap on a tick sets
 * the rating to that tick.
 */
public class ProperRatingBar extends LinearLayout {
    /**
     * Fixed here; the library reads the tick count from the layout's prb_totalTicks attribute.
     */
    private static final int TOTAL_TICKS = 5;
    private static final int TICK_ON = 0xFFFFB400;
    private static final int TICK_OFF = 0xFFCCCCCC;

    private int rating;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProperRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TOTAL_TICKS; i++) {
            final int tick = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setRating(tick);
                    }
                }
            });
            star.setClickable(false);
            addView(star);
        }
        setClickable(false);
        setRating(0);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(TOTAL_TICKS, rating));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < this.rating ? TICK_ON : TICK_OFF);
        }
    }

    public int getRating() {
        return rating;
    }
}

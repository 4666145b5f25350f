package cn.evberen.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xgkp.android.R;

/**
 * Five stars; a tap on a star (when the bar is clickable) rates that many and tells the listener.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(View v, float ratingCount);
    }

    /**
     * Children 0 to 4 are the stars. setStar casts each of them to ImageView, so no other child
     * may be added to the bar.
     */
    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener mListener;
    private Drawable mFillDrawable;
    private final Drawable mEmptyDrawable;
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        mFillDrawable = getResources().getDrawable(R.drawable.core_star_fill);
        mEmptyDrawable = getResources().getDrawable(R.drawable.core_star_empty);
        // Adds 4 dp of padding on each side of every star. At density 2 that is 8 px a side.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(gap, 0, gap, 0);
            // Each star captures its own count: the first star rates 1 and the last rates 5.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar's own clickable flag gates rating, so after setClickable(false) a
                    // tap on a star changes nothing and the listener is not called.
                    if (isClickable()) {
                        setStar(count);
                        if (mListener != null) {
                            mListener.onRatingChange(RatingBar.this, count);
                        }
                    }
                }
            });
            addView(star);
        }
        // The bar starts with every star empty.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /**
     * The picture of a filled star.
     */
    public void setStarFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
        // Redraws the current rating so the new picture shows at once.
        setStar(mStar);
    }

    /**
     * Shows the rating: that many filled stars (rounded to whole stars).
     */
    public void setStar(float star) {
        mStar = star;
        // Rounds to whole stars: 2.5 fills 3 and 2.4 fills 2. Values above 5 fill every star, and
        // zero or negative values fill none.
        int filled = Math.round(star);
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < filled ? mFillDrawable : mEmptyDrawable);
        }
    }
}

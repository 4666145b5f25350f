package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scrolling page that also hands its touches to a gesture detector, so that a sideways fling
 * turns the page's picture flipper while the page scrolls as usual.
 */
public class ViewFlipperScrollView extends ScrollView {
    private GestureDetector mGestureDetector;

    public ViewFlipperScrollView(Context context) {
        super(context);
    }

    public ViewFlipperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        mGestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mGestureDetector != null) {
            // The detector's result is ignored, so the page still scrolls. It sees every event
            // from the down onward, which it needs to spot a fling.
            mGestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}

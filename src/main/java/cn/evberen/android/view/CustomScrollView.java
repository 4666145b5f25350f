package cn.evberen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that reports each scroll change to its listener, and leaves the touches the
 * listener claims (isIntercept) to the views under it.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollViewListener {
        void onScrollChanged(CustomScrollView scrollView, int l, int t, int oldl, int oldt);

        /** True when the touch belongs to what lies under the scroll view, not to it. */
        boolean isIntercept(MotionEvent event);
    }

    private OnScrollViewListener onScrollViewListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        onScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is told after the scroll view has moved.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollViewListener != null) {
            onScrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // isIntercept is asked in both methods, so it may run twice for one event. While it
        // returns true, this view neither steals nor handles the touch.
        if (onScrollViewListener != null && onScrollViewListener.isIntercept(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unhandled here, so it passes back to the views
        // underneath.
        if (onScrollViewListener != null && onScrollViewListener.isIntercept(ev)) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}

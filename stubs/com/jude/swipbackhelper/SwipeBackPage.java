// Stand-in for SwipeBackHelper's SwipeBackPage (com.jude:swipebackhelper), not served by any registry.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The swipe-back of one activity: while enabled, dragging from the left edge moves the window's
 * content along, and letting go past a third of the width finishes the activity.
 */
public class SwipeBackPage {
    private final Activity activity;
    private boolean enable = true;
    private SwipeLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** Puts the swipe layer between the window's decor and its content. */
    void onPostCreate() {
        if (layout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        layout = new SwipeLayout(activity);
        if (content != null) {
            decor.removeView(content);
            layout.addView(content);
        }
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class SwipeLayout extends FrameLayout {
        private final int edge;
        private final int touchSlop;
        private float downX;
        private boolean tracking;
        private boolean dragging;

        SwipeLayout(Context context) {
            super(context);
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    tracking = enable && downX < edge;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragging = tracking && ev.getX() - downX > touchSlop;
                    break;
                default:
                    tracking = false;
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!tracking) {
                return super.onTouchEvent(ev);
            }
            float dx = Math.max(0, ev.getX() - downX);
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (content != null) {
                        content.setTranslationX(dx);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    tracking = false;
                    // This stub finishes at once. The real library first slides the page off
                    // screen, and it also finishes on a rightward fling below the threshold.
                    if (dx > getWidth() / 3f) {
                        activity.finish();
                    } else if (content != null) {
                        content.setTranslationX(0);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    if (content != null) {
                        content.setTranslationX(0);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}

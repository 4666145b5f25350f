/*
 * A ViewPager whose touch handling can be switched off with setEnableTouch; while off, it neither
 * intercepts nor consumes touches and leaves them to its children and ancestors. While on, it
 * defers to ViewPager, and exceptions thrown by ViewPager's interception are printed and treated
 * as no interception.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixedViewPager extends ViewPager
{
    private static final String TAG = "ItemViewPager";
    private boolean enableTouch = true;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(this.enableTouch) {
            // ViewPager's return value is ignored; while enabled, every event is consumed.
            super.onTouchEvent(ev);

            int x = (int)ev.getX();
            int y = (int)ev.getY();
            switch(ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // During down and move, ancestors stay free to intercept the gesture; once it
                    // ends or is cancelled, the view asks them not to.
                    this.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    this.requestDisallowInterceptTouchEvent(true);
                    break;
            }

            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.enableTouch) {
            boolean result = false;
            try {
                result = super.onInterceptTouchEvent(ev);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }
        return false;
    }

    public void setEnableTouch(boolean enabled) {
        this.enableTouch = enabled;
    }

}

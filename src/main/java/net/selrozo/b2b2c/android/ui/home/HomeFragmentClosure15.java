/*
 * Detects when the scroll view comes to rest after the finger lifts. On ACTION_UP it starts
 * polling through ScrollStopHandler every 5 ms. Once two polls read the same offset, handleStop
 * stores the final scrollY on the fragment and calls doOnBorderListener. Returning false leaves
 * the view's normal scrolling untouched.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class HomeFragmentClosure15 implements View.OnTouchListener {

    private final HomeFragment homeFragment;
    int lastY;
    int touchEventId;
    Handler handler;

    HomeFragmentClosure15(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        lastY = 0;
        touchEventId = -9983761;
        handler = new ScrollStopHandler(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
        }
        return false;
    }

    final void handleStop(Object obj) {
        ScrollView scroller = (ScrollView) obj;
        homeFragment.scrollY = scroller.getScrollY();
        homeFragment.doOnBorderListener();
    }
}

package com.drarilin.android.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * The agreement popup covers the screen; touches outside it are swallowed, so only its buttons
 * close it.
 */
class TouchInterceptor implements View.OnTouchListener {

    private final MainActivity activity;

    TouchInterceptor(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_OUTSIDE is consumed. Touches inside pass on to the popup's own views.
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}

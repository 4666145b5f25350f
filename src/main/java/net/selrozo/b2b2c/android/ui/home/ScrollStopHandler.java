/*
 * Polling step for HomeFragmentClosure15. Each message compares the scroll view's current offset
 * with the last recorded one. If they match, the scroll has stopped and handleStop runs. Otherwise
 * it records the new offset and polls again in 5 ms. For offsets read as 300, then 340, then 340,
 * the third poll stops.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollStopHandler extends Handler {

    private final HomeFragmentClosure15 listener;

    ScrollStopHandler(HomeFragmentClosure15 l) {
        this.listener = l;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View scroller = (View) msg.obj;
        if (msg.what == listener.touchEventId) {
            if (listener.lastY == scroller.getScrollY()) {
                listener.handleStop(scroller);
            } else {
                listener.handler.sendMessageDelayed(
                        listener.handler.obtainMessage(
                                listener.touchEventId,
                                scroller),
                        5
                );
                listener.lastY = scroller.getScrollY();
            }
        }
    }
}

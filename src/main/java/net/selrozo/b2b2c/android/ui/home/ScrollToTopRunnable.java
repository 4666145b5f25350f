/*
 * Runnable posted by HomeFragmentClosure14 that moves the fragment's scroll view to its top with
 * fullScroll(FOCUS_UP).
 */
package net.selrozo.b2b2c.android.ui.home;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {

    private final HomeFragmentClosure14 listener;

    ScrollToTopRunnable(HomeFragmentClosure14 l) {
        this.listener = l;
    }

    @Override
    public void run() {
        listener.homeFragment.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}

/*
 * Touch listener that consumes every touch event by returning true, so the view it is attached to
 * never gets its own touch handling.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.MotionEvent;
import android.view.View;

class HomeFragmentClosure12 implements View.OnTouchListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure12(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

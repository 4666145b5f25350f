/*
 * Handler that steps the fragment's view on a timer. Each message 9 shows the next or previous
 * view depending on showNext, then posts another 9 to the fragment's mHandler after 3800 ms. Once
 * started, this repeats every 3.8 s.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Handler;
import android.os.Message;

class HomeFragmentClosure28 extends Handler {
    private final HomeFragment homeFragment;

    HomeFragmentClosure28(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                if (homeFragment.showNext) {
                    homeFragment.showNextView();
                } else {
                    homeFragment.showPreviousView();
                }
                homeFragment.mHandler.sendEmptyMessageDelayed(9, 3800L);
                break;
        }
        super.handleMessage(msg);
    }
}

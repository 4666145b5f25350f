/*
 * Click handler for the back-to-top button: it queues a scroll to the top and hides the button
 * straight away.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

class HomeFragmentClosure14 implements View.OnClickListener {

    /**
     * Package-visible so ScrollToTopRunnable can reach the fragment's scroll view.
     */
    final HomeFragment homeFragment;

    HomeFragmentClosure14(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.scrollView.post(new ScrollToTopRunnable(HomeFragmentClosure14.this));
        homeFragment.toTopBtn.setVisibility(View.GONE);
    }
}

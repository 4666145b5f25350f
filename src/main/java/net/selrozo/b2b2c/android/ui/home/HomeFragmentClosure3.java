/*
 * Click handler that opens CaptureActivity from the home fragment's host activity;
 * HomeFragmentClosure4 does exactly the same for another view.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.View;

import net.selrozo.b2b2c.android.bracode.ui.CaptureActivity;

class HomeFragmentClosure3 implements View.OnClickListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure3(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.startActivity(new Intent(homeFragment.getActivity(), CaptureActivity.class));
    }
}

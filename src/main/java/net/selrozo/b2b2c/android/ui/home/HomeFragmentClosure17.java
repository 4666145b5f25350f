package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

/**
 * Second view that opens the same city picker.
 */
class HomeFragmentClosure17 implements View.OnClickListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure17(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.showOptionsPickerView();
    }
}

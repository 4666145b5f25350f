package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

/**
 * Opens the city picker.
 */
class HomeFragmentClosure16 implements View.OnClickListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure16(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.showOptionsPickerView();
    }
}

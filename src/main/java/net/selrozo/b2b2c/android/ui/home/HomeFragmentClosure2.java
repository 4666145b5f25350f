/*
 * Click handler that opens SearchActivity from the home fragment; it behaves exactly like
 * HomeFragmentClosure.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.View;

class HomeFragmentClosure2 implements View.OnClickListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure2(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.startActivity(new Intent(homeFragment.getActivity(), SearchActivity.class));
    }
}

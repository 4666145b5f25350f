/*
 * Click handler that opens SearchActivity, using the home fragment's host activity as the intent
 * context; it keeps no state beyond the fragment reference.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.View;

class HomeFragmentClosure implements View.OnClickListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.startActivity(new Intent(homeFragment.getActivity(), SearchActivity.class));
    }
}

/*
 * Click handler that opens GoodsListFragmentManager with the gc_id extra fixed to "470", so every
 * tap opens the list screen with that same id.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.View;

import net.selrozo.b2b2c.android.ui.type.GoodsListFragmentManager;

class HomeFragmentClosure10 implements View.OnClickListener {
    private final HomeFragment homeFragment;

    HomeFragmentClosure10(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.getActivity(), GoodsListFragmentManager.class);
        // The id goes in as a String, so the receiving screen must read it with getStringExtra
        // rather than as an int.
        intent.putExtra("gc_id", "470");
        homeFragment.startActivity(intent);
    }
}

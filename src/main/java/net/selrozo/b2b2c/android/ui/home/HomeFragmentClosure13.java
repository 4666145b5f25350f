/*
 * Pull-to-refresh listener for the home ScrollView: each refresh gesture reloads the page through
 * the fragment's loadUIData, and the pulled view argument is ignored.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.widget.ScrollView;

import net.selrozo.b2b2c.android.pulltorefresh.library.PullToRefreshBase;

class HomeFragmentClosure13 implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final HomeFragment homeFragment;

    HomeFragmentClosure13(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        homeFragment.loadUIData();
    }
}

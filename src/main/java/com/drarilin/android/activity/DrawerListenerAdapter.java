package com.drarilin.android.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Each time the drawer opens the user's data is loaded again.
 */
class DrawerListenerAdapter extends DrawerLayout.SimpleDrawerListener {

    private final MainActivity activity;

    DrawerListenerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Every open reloads the data, so the header reflects changes made on other screens.
        activity.runRefreshTask();
    }
}

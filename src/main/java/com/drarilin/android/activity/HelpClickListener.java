package com.drarilin.android.activity;

import android.view.View;

import com.drarilin.android.fragment.other.BrowseFragment;

/**
 * 帮助: opens the help page.
 */
class HelpClickListener implements View.OnClickListener {

    private final MainActivity activity;

    HelpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The help page opens in the app's own browse screen; its address is fixed here.
        BrowseFragment.goToWebBrowseFragment(activity, "http://static.example/help.html");
    }
}

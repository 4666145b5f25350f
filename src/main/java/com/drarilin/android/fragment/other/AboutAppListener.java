package com.drarilin.android.fragment.other;

import android.view.View;

/**
 * 关于我们: opens the about page.
 */
class AboutAppListener implements View.OnClickListener {

    private final SettingFragment fragment;

    AboutAppListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page opens in the app's own browse screen, on top of the settings.
        BrowseFragment.goToWebBrowseFragment(fragment.getCLBaseActivity(), "http://static.example/about.html");
    }
}

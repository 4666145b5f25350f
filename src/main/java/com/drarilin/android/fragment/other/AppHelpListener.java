package com.drarilin.android.fragment.other;

import android.view.View;

/**
 * 使用帮助: opens the help page.
 */
class AppHelpListener implements View.OnClickListener {

    private final SettingFragment fragment;

    AppHelpListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page opens in the app's own browse screen, on top of the settings.
        BrowseFragment.goToWebBrowseFragment(fragment.getCLBaseActivity(), "http://static.example/help.html");
    }
}

package com.drarilin.android.fragment.other;

import android.view.View;

/**
 * 服务条款: opens the service contract page.
 */
class AppLimitListener implements View.OnClickListener {

    private final SettingFragment fragment;

    AppLimitListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page opens in the app's own browse screen, on top of the settings.
        BrowseFragment.goToWebBrowseFragment(fragment.getCLBaseActivity(), "http://static.example/contract.html");
    }
}

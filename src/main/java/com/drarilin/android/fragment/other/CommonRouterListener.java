package com.drarilin.android.fragment.other;

import android.view.View;

import com.drarilin.android.fragment.location.CommonRouterListFragment;

/**
 * 常用路线: opens the list of the user's common routes.
 */
class CommonRouterListener implements View.OnClickListener {

    private final SettingFragment fragment;

    CommonRouterListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No arguments and no request code, so nothing is read back when the list closes.
        fragment.startFragmentActivity(CommonRouterListFragment.class, null, false);
    }
}

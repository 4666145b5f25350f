package com.drarilin.android.fragment.plaza;

import android.view.View;

import com.drarilin.android.fragment.location.CommonRouterFragment;

/**
 * 添加常用路线: opens the form for a new route; its result reloads the list.
 */
class RightTxtClickListener implements View.OnClickListener {

    private final CourierCommonRouterListFragment fragment;

    RightTxtClickListener(CourierCommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Request code 0; the result listener reloads on any RESULT_OK without checking the code.
        fragment.getCLBaseActivity().startCommonFragmentActivity(CommonRouterFragment.class, null, false, 0);
    }
}

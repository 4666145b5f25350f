package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * 添加常用路线: opens the form for a new route; its result reloads the list.
 */
class RouterListAddClickListener implements View.OnClickListener {

    private final CommonRouterListFragment fragment;

    RouterListAddClickListener(CommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // REQUEST_CODE makes RouterListResultListener refresh the list when the form returns
        // RESULT_OK.
        fragment.getCLBaseActivity().startCommonFragmentActivity(CommonRouterFragment.class, null, false,
                CommonRouterListFragment.REQUEST_CODE);
    }
}

package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * 终点: picks the place on the map; the result comes back with request code 2.
 */
class RouterTargetClickListener implements View.OnClickListener {

    private final CommonRouterFragment fragment;

    RouterTargetClickListener(CommonRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Request code 2 must match this fragment's result handling, so a picked place is told
        // apart from other picks.
        fragment.getCLBaseActivity().startCommonFragmentActivity(POIFragment.class, null, false, 2);
    }
}

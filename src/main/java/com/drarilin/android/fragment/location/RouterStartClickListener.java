package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * 起点: picks the place on the map; the result comes back with request code 1.
 */
class RouterStartClickListener implements View.OnClickListener {

    private final CommonRouterFragment fragment;

    RouterStartClickListener(CommonRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Request code 1 tells RouterResultListener to fill the start; the end uses 2.
        fragment.getCLBaseActivity().startCommonFragmentActivity(POIFragment.class, null, false, 1);
    }
}

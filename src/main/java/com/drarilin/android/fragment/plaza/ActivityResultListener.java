package com.drarilin.android.fragment.plaza;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * A route added in the form reloads the list.
 */
class ActivityResultListener implements CLActivityResultListener {

    private final CourierCommonRouterListFragment fragment;

    ActivityResultListener(CourierCommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. Any RESULT_OK reloads, and a cancelled form leaves the
        // list as is.
        if (resultCode == Activity.RESULT_OK) {
            fragment.mSwipeToLoadLayout.setRefreshing(true);
        }
    }
}

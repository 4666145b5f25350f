package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * A route added, changed or deleted in its form reloads the list.
 */
class RouterListResultListener implements CLActivityResultListener {

    private final CommonRouterListFragment fragment;

    RouterListResultListener(CommonRouterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a form that was cancelled, change nothing.
        if (requestCode == CommonRouterListFragment.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Refreshing calls the refresh listener, which loads the routes.
            fragment.mSwipeToLoadLayout.setRefreshing(true);
        }
    }
}

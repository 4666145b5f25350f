package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * 保存: saves the route.
 */
class RouterActionClickListener implements View.OnClickListener {

    private final CommonRouterFragment fragment;

    RouterActionClickListener(CommonRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.save();
    }
}

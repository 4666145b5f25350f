package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * 删除: deletes the route being edited.
 */
class RouterRightTxtClickListener implements View.OnClickListener {

    private final CommonRouterFragment fragment;

    RouterRightTxtClickListener(CommonRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No confirmation is asked in this listener.
        fragment.delete();
    }
}

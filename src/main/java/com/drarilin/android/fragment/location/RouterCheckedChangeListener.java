package com.drarilin.android.fragment.location;

import android.widget.CompoundButton;

/**
 * The switch turns the route on or off; it is kept with the next save.
 */
class RouterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final CommonRouterFragment fragment;

    RouterCheckedChangeListener(CommonRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no route set there is nothing to change. Only the object changes here; the server
        // sees it on save.
        if (fragment.routerPO != null) {
            fragment.routerPO.setOpen(isChecked);
        }
    }
}

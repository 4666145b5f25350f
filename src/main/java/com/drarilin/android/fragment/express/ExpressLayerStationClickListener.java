package com.drarilin.android.fragment.express;

import android.view.View;

import com.drarilin.android.util.AppUtil;

/**
 * Calls the station of the order shown: its keeper's mobile when it has a profile, else the
 * station's phone.
 */
class ExpressLayerStationClickListener implements View.OnClickListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerStationClickListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No order or no station: the tap is ignored.
        if (fragment.expressOrder != null && fragment.expressOrder.getStation() != null) {
            // The profile's mobile wins over the station's tel; neither number is checked for
            // being empty here.
            if (fragment.expressOrder.getStation().getProfile() != null) {
                AppUtil.call(fragment.getContext(), fragment.expressOrder.getStation().getProfile().getMobile());
            } else {
                AppUtil.call(fragment.getContext(), fragment.expressOrder.getStation().getTel());
            }
        }
    }
}

package com.drarilin.android.fragment.express;

import android.view.View;

import com.drarilin.android.fragment.location.POIFragment;

/**
 * 营业地点: picks the store's place on the map (result request code 1).
 */
class PlacePickerClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    PlacePickerClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getCLBaseActivity().startCommonFragmentActivity(POIFragment.class, null, false, 1);
    }
}

package com.drarilin.android.fragment.express;

import android.app.Activity;
import android.content.Intent;

import com.drarilin.android.fragment.location.POIFragment;
import com.drarilin.android.pojo.LocationPO;
import com.syridor.template.activity.CLActivityResultListener;

/**
 * Shows the place picked on the map as the store's place.
 */
class ActivityResultListener implements CLActivityResultListener {

    private final ApplyStoreFragment fragment;

    ActivityResultListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the map pick, is handled here; a cancelled pick changes nothing.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        LocationPO location = (LocationPO) data.getSerializableExtra(POIFragment.KEY_CHOOSE_LOCATION);
        if (location != null) {
            // The place is stored as well as shown, so it is kept for later use, not only as text.
            fragment.location = location;
            // Address and remark names are joined with no separator; a null one prints as "null".
            fragment.mStorePlace.setText(location.getMapAddressName() + location.getMapRemarkName());
        }
    }
}

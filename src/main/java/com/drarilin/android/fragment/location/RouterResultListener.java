package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;

import com.drarilin.android.pojo.LocationPO;
import com.syridor.template.activity.CLActivityResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the place picked on the map into the route's start (request code 1) or end (2).
 * Locations are kept as [longitude, latitude].
 */
class RouterResultListener implements CLActivityResultListener {

    private final CommonRouterFragment fragment;

    RouterResultListener(CommonRouterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // With no location in the result, nothing changes.
        LocationPO location = (LocationPO) data.getSerializableExtra(POIFragment.KEY_CHOOSE_LOCATION);
        if (location == null) {
            return;
        }
        // The place name and its remark are joined with no separator.
        String address = location.getMapAddressName() + location.getMapRemarkName();
        // Longitude comes first, e.g. [120.1, 30.2].
        List<Double> loc = new ArrayList<>();
        loc.add(location.getLongitude());
        loc.add(location.getLatitude());
        // Any other request code fills neither end, but the text is still refreshed.
        if (requestCode == 1) {
            fragment.routerPO.setFromAdd(address);
            fragment.routerPO.setFromLoc(loc);
        } else if (requestCode == 2) {
            fragment.routerPO.setToAdd(address);
            fragment.routerPO.setToLoc(loc);
        }
        fragment.refreshAddressText();
    }
}

package com.drarilin.android.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.drarilin.android.app.AppContext;

/**
 * Moves the map back to the user's last position.
 */
class MyLocationClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MyLocationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BDLocation location = AppContext.getInstance().getLocation();
        // The location stays null until one is stored, and the map may not exist yet. In either
        // case the tap does nothing.
        if (location != null && activity.baiduMap != null) {
            // Only the centre of the map moves; the zoom level stays as it is.
            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}

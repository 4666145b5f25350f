// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): the app's own location provider for the
// map's own-position layer.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

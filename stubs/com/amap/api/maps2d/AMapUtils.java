// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): distance between two points in metres.
package com.amap.api.maps2d;

import com.amap.api.location.StandInPlace;
import com.amap.api.maps2d.model.LatLng;

public class AMapUtils {

    public static float calculateLineDistance(LatLng a, LatLng b) {
        return StandInPlace.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}

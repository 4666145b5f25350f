// Stand-in for the AMap search SDK (com.amap.api.services): a reverse-geocoding request, the point
// and the radius in metres within which points of interest are listed.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;

    /**
     * The coordinate type is ignored here; the real SDK converts by it.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}

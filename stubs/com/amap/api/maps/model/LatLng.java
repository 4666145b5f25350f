// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a point by latitude and longitude.
package com.amap.api.maps.model;

/**
 * No equals here, unlike the real class, so equal points differ.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}

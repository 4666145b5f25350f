// Stand-in for the Baidu location SDK (com.baidu.location): one location fix. Its position comes
// from the same setting as the other location stand-ins: system properties xgkp.location.lat and
// xgkp.location.lng; only when no xgkp.location.* property is set at all is a fixed default used.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation() {
        boolean anySet = false;
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("xgkp.location.")) {
                anySet = true;
            }
        }
        latitude = Double.parseDouble(System.getProperty("xgkp.location.lat", anySet ? "0" : "39.908823"));
        longitude = Double.parseDouble(System.getProperty("xgkp.location.lng", anySet ? "0" : "116.397470"));
        // Fixed here; the real SDK reports each fix's accuracy.
        radius = 30f;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}

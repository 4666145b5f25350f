// Stand-in for the AMap (Gaode) location and search services (com.amap.api): the one place this
// host "is" at, read from system properties (xgkp.location.lat, .lng, .province, .city, .citycode,
// .district, .adcode, .towncode, .address, .poi, and .error for a failing fix). Only when no
// xgkp.location.* property is set at all is a fixed default place used.
package com.amap.api.location;

public final class StandInPlace {

    public final double latitude;
    public final double longitude;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String adCode;
    public final String townCode;
    public final String address;
    public final String poiName;
    /** 0 for a good fix; another AMap error code makes every fix fail with it. */
    public final int errorCode;

    private StandInPlace(boolean defaults) {
        latitude = number("lat", defaults ? "39.908823" : "0");
        longitude = number("lng", defaults ? "116.397470" : "0");
        province = text("province", defaults ? "北京市" : "");
        city = text("city", defaults ? "北京市" : "");
        cityCode = text("citycode", defaults ? "010" : "");
        district = text("district", defaults ? "东城区" : "");
        adCode = text("adcode", defaults ? "110101" : "");
        townCode = text("towncode", defaults ? "110101001000" : "");
        address = text("address", defaults ? "北京市东城区东长安街" : "");
        poiName = text("poi", defaults ? "天安门" : "");
        errorCode = (int) number("error", "0");
    }

    public static StandInPlace current() {
        boolean anySet = false;
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("xgkp.location.")) {
                anySet = true;
            }
        }
        return new StandInPlace(!anySet);
    }

    private static String text(String key, String def) {
        return System.getProperty("xgkp.location." + key, def);
    }

    private static double number(String key, String def) {
        return Double.parseDouble(text(key, def));
    }

    /** Distance in metres between two points (haversine on a sphere of the earth's mean radius). */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * r * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}

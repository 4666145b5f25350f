package com.drarilin.android.pojo;

/**
 * A place picked on the map.
 */
public class LocationPO extends BasePO {

    /**
     * Every setter just stores and checks nothing, so any field may be null or empty.
     */
    private String province;
    private String city;
    private String locationName;
    private String mapAddressName;
    private String mapRemarkName;
    /**
     * These are primitives, so an unset place reads 0.0, 0.0 and cannot be told apart from a real
     * point at those values.
     */
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getMapAddressName() {
        return mapAddressName;
    }

    public void setMapAddressName(String mapAddressName) {
        this.mapAddressName = mapAddressName;
    }

    public String getMapRemarkName() {
        return mapRemarkName;
    }

    public void setMapRemarkName(String mapRemarkName) {
        this.mapRemarkName = mapRemarkName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

// Stand-in for the AMap location SDK (com.amap.api.location): one location fix with its address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String poiName = "";

    AMapLocation(StandInPlace place) {
        super("lbs");
        setTime(System.currentTimeMillis());
        if (place.errorCode != 0) {
            errorCode = place.errorCode;
            errorInfo = "location failed (stand-in error setting xgkp.location.error)";
            return;
        }
        setLatitude(place.latitude);
        setLongitude(place.longitude);
        // Accuracy is always 30 metres here; a real fix reports its own measured accuracy.
        setAccuracy(30f);
        province = place.province;
        city = place.city;
        cityCode = place.cityCode;
        district = place.district;
        adCode = place.adCode;
        address = place.address;
        poiName = place.poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}

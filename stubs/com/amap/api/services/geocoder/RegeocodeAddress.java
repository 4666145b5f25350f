// Stand-in for the AMap search SDK (com.amap.api.services): the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.location.StandInPlace;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final StandInPlace place;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(StandInPlace place, List<PoiItem> pois) {
        this.place = place;
        this.pois.addAll(pois);
    }

    public String getFormatAddress() {
        return place.address;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public String getTowncode() {
        return place.townCode;
    }

    @Override
    public String toString() {
        return place.address;
    }
}

/*
 * Carries a three-level region list: a flat province list plus two maps, one for cities and one
 * for districts, each from a string key to a list of regions.
 */
package com.drarilin.android.pojo;

import java.util.HashMap;
import java.util.List;

public class RegionListPO {
    public static final String TAG = "RegionListPO";

    private List<RegionPO> provinceList;
    /**
     * Lookups must use the same String key form the map was filled with. A key that is not present
     * returns null from HashMap.get, not an empty list.
     */
    private HashMap<String, List<RegionPO>> cityMap;
    private HashMap<String, List<RegionPO>> districtMap;

    public List<RegionPO> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<RegionPO> provinceList) {
        this.provinceList = provinceList;
    }

    public HashMap<String, List<RegionPO>> getCityMap() {
        return cityMap;
    }

    public void setCityMap(HashMap<String, List<RegionPO>> cityMap) {
        this.cityMap = cityMap;
    }

    public HashMap<String, List<RegionPO>> getDistrictMap() {
        return districtMap;
    }

    public void setDistrictMap(HashMap<String, List<RegionPO>> districtMap) {
        this.districtMap = districtMap;
    }
}

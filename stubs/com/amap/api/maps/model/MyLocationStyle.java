// Stand-in for the AMap 3D map SDK (com.amap.api.maps): how the own-position dot is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    int type;
    boolean show = true;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }
}

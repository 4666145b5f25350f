// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): which map controls are on.
package com.amap.api.maps2d;

public class UiSettings {

    boolean zoomControls = true;
    boolean myLocationButton;
    boolean scaleControls;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }
}

// Stand-in for the AMap 3D map SDK (com.amap.api.maps): which map controls are on.
package com.amap.api.maps;

public class UiSettings {

    boolean zoomControls = true;
    boolean compass;
    boolean myLocationButton;
    boolean scaleControls;
    boolean zoomGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}

// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker on the map. showInfoWindow()
// asks the map's InfoWindowAdapter for the window view and shows it in the map view.
package com.amap.api.maps.model;

public final class Marker {

    /** Shows a marker's info window; the map that made the marker implements it. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final InfoWindowHost host;
    private LatLng position;
    private final BitmapDescriptor icon;
    private String snippet;

    public Marker(InfoWindowHost host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}

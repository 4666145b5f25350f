// Stand-in for Baidu's map demo overlay code (com.baidu.mapapi.overlayutil, shipped with the SDK's
// samples, not in its jar): draws a route's start and end markers on a map and centres the map on
// the route.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay {

    final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    RouteLine line;

    RouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        removeFromMap();
        if (line == null) {
            return;
        }
        overlays.add(map.addOverlay(new MarkerOptions().position(line.getStarting().getLocation()).icon(getStartMarker())));
        overlays.add(map.addOverlay(new MarkerOptions().position(line.getTerminal().getLocation()).icon(getTerminalMarker())));
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * Only centres the map and keeps the zoom; the real overlay also zooms to fit the route.
     */
    public void zoomToSpan() {
        if (line == null) {
            return;
        }
        LatLng a = line.getStarting().getLocation();
        LatLng b = line.getTerminal().getLocation();
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(
                new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2)));
    }
}

// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d): the map controller of a MapView. It keeps
// the camera; a camera move that changes it is reported to the camera listener on the main thread
// (change, then change finished), as the map does once it has moved. Turning the own-position layer
// on activates the app's LocationSource, turning it off deactivates it. Touches on the map view go
// to the touch listener.
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(39.908823, 116.397470);
    private float zoom = 10;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnCameraChangeListener cameraListener;
    OnMapTouchListener touchListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng newTarget = update.target != null ? update.target : target;
        float newZoom = update.zoom != null ? update.zoom : zoom;
        if (newTarget.equals(target) && newZoom == zoom) {
            return;
        }
        target = newTarget;
        zoom = newZoom;
        final CameraPosition position = new CameraPosition(target, zoom, 0, 0);
        final OnCameraChangeListener listener = cameraListener;
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    /**
     * Moves at once as moveCamera does; the real map animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || locationSource == null) {
            myLocationEnabled = enabled;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }
}

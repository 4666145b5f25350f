// Stand-in for the AMap location SDK (com.amap.api.location): startLocation() hands the listener
// a fix of the place set for this host (StandInPlace) on the main thread, then again every
// interval unless the option asks for one fix only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            lastLocation = new AMapLocation(StandInPlace.current());
            if (listener != null) {
                listener.onLocationChanged(lastLocation);
            }
            if (option.onceLocation) {
                started = false;
            } else if (started) {
                main.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        main.removeCallbacks(locate);
        started = true;
        main.post(locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    /** The last fix this client made, or null before its first one. */
    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    /**
     * Does nothing in this stub; the real client leaves background location mode here.
     */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void stopAssistantLocation() {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}

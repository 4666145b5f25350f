// Stand-in for the AMap search SDK (com.amap.api.services): reverse geocoding. This host knows one
// place (StandInPlace); every point gets that place's region (province, city, district, codes,
// address), and the place is listed as a point of interest when it lies within the query radius.
// The answer comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.StandInPlace;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        StandInPlace place = StandInPlace.current();
        List<PoiItem> pois = new ArrayList<>();
        if (query.point != null && StandInPlace.distance(query.point.getLatitude(), query.point.getLongitude(),
                place.latitude, place.longitude) <= query.radius) {
            pois.add(PoiItem.of(place));
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(place, pois));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}

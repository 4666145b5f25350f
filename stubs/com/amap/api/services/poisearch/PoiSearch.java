// Stand-in for the AMap search SDK (com.amap.api.services): point-of-interest search. This host
// knows one place (StandInPlace); it is found when the keyword is blank or the keyword and the
// place's name or address contain one another, the city (if given) is the place's city, and the
// place lies inside the search bound (if set). The answer comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.StandInPlace;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String city;

        /**
         * The type is ignored here, unlike the real SDK, which filters results by it.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        /**
         * Paging is ignored here; the real SDK returns its results page by page.
         */
        public void setPageSize(int size) {
        }

        public void setPageNum(int page) {
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        StandInPlace place = StandInPlace.current();
        ArrayList<PoiItem> found = new ArrayList<>();
        if (matchesKeyword(place) && matchesCity(place) && insideBound(place)) {
            found.add(PoiItem.of(place));
        }
        final PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private boolean matchesKeyword(StandInPlace place) {
        String key = query.keyword == null ? "" : query.keyword.trim();
        if (key.isEmpty()) {
            return true;
        }
        for (String text : new String[]{place.poiName, place.address}) {
            if (!text.isEmpty() && (key.contains(text) || text.contains(key))) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCity(StandInPlace place) {
        String city = query.city == null ? "" : query.city.trim();
        return city.isEmpty() || city.equals(place.cityCode) || city.equals(place.city) || city.equals(place.adCode);
    }

    private boolean insideBound(StandInPlace place) {
        return bound == null || StandInPlace.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                place.latitude, place.longitude) <= bound.radius;
    }
}

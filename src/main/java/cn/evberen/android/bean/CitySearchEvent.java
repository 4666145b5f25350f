package cn.evberen.android.bean;

import com.amap.api.services.core.PoiItem;

/**
 * Event carrying the place picked in the city search.
 */
public class CitySearchEvent {

    /**
     * Kept as given; a null item is carried along unchanged.
     */
    private PoiItem poiItem;

    public CitySearchEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}

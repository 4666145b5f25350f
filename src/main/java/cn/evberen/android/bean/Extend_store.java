package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * The store of an order.
 */
public class Extend_store implements Serializable {

    private String store_name;
    private String store_avatar;
    private String store_address;
    private String store_phone;
    /**
     * Latitude comes before longitude. Keep that order when building a map point.
     */
    private double latitude;
    private double longitude;

    public String getStore_name() {
        return store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

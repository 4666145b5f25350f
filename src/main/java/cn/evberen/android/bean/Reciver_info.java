package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * The receiver of an order.
 */
public class Reciver_info implements Serializable {

    private String address;
    private String phone;
    /**
     * Latitude comes before longitude. Swapping them puts the point in the wrong place on the map.
     */
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

/*
 * Holds latitude and longitude as public doubles, 0.0 until assigned, unchecked.
 */
package cn.evberen.android.bean;

public class BaiDuLatLng {
    public double latitude;
    public double longitude;
}

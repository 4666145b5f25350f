/*
 * Holds a pickup address record: store name and address, area info, address, phone and a longitude
 * and latitude pair. Each has a plain setter and getter that store or return it unchanged.
 */
package cn.evberen.android.bean;

/**
 * 自提货的地址
 */

public class OneselfTakeAddress {

    /**
     * No constructor is declared, so the implicit no-argument one leaves every field at its
     * default until the setters run.
     */
    private String store_name;
    private String store_address;
    private String area_info;
    private String address;
    private String mob_phone;
    /**
     * Both coordinates start at 0.0 and stay there if never set, so an unset coordinate cannot be
     * told apart from a real zero.
     */
    private double longitude,latitude;


    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_address() {
        return this.store_address;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getArea_info() {
        return this.area_info;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getMob_phone() {
        return this.mob_phone;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

}

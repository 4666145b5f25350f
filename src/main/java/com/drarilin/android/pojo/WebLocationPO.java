package com.drarilin.android.pojo;

/**
 * An address of the member (sender or receiver of an express, or a delivery address).
 */
public class WebLocationPO extends BasePO {

    private String id;
    private String contactName;
    private String contactNumber;
    private String addr;
    private String roomNo;
    private String city;
    private String areaCode;
    /**
     * completeAddress, areaCode and the coordinates have no setters, so changing addr, roomNo or
     * city here does not update them.
     */
    private String completeAddress;
    /**
     * Coordinates read as 0.0 until set, so a 0/0 pair cannot be told from an unset one.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCompleteAddress() {
        return completeAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

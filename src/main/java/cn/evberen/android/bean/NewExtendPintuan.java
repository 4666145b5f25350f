/*
 * Holds pintuan details: a state code, an order number, two member counts, a price, an add time
 * and an end time. It is Serializable and has only primitive and String fields, so an instance
 * serializes in full.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class NewExtendPintuan implements Serializable {
    private int pintuanState;
    private int pintuanOrderNum; //拼团订单ID
    private int nowMemberNum;
    private double pintuanPrice;
    /**
     * The add time is text while the end time is an int, so the two cannot be compared without
     * converting one of them.
     */
    private String pintuanAddTime;
    private int pintuanEndTime;
    private int endMemberNum;

    public int getPintuanState() {
        return pintuanState;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setPintuanState(Integer pintuanState) {
        this.pintuanState = pintuanState;
    }

    public int getPintuanOrderNum() {
        return pintuanOrderNum;
    }

    public void setPintuanOrderNum(int pintuanOrderNum) {
        this.pintuanOrderNum = pintuanOrderNum;
    }

    public int getNowMemberNum() {
        return nowMemberNum;
    }

    public void setNowMemberNum(int nowMemberNum) {
        this.nowMemberNum = nowMemberNum;
    }

    public double getPintuanPrice() {
        return pintuanPrice;
    }

    public void setPintuanPrice(double pintuanPrice) {
        this.pintuanPrice = pintuanPrice;
    }

    public String getPintuanAddTime() {
        return pintuanAddTime;
    }

    public void setPintuanAddTime(String pintuanAddTime) {
        this.pintuanAddTime = pintuanAddTime;
    }

    public int getPintuanEndTime() {
        return pintuanEndTime;
    }

    public void setPintuanEndTime(int pintuanEndTime) {
        this.pintuanEndTime = pintuanEndTime;
    }

    public int getEndMemberNum() {
        return endMemberNum;
    }

    public void setEndMemberNum(int endMemberNum) {
        this.endMemberNum = endMemberNum;
    }
}

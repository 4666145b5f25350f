/*
 * Serializable group-buy state for an order. The state, order number, current member count, start
 * and end times and price are Strings, while the member count needed to finish is an int.
 * Comparing nowMemberNum with endMemberNum needs nowMemberNum parsed first; for example, "3"
 * against 5 gives a gap of 2.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class ExtendPintuan implements Serializable {

    private String pintuanState;
    private String pintuanOrderNum;
    private String nowMemberNum;
    private String pintuanAddTime;
    private String pintuanEndTime;
    private String pintuanPrice;
    /**
     * Starts at 0 when never set, so a ratio of current to target members would divide by zero.
     */
    private int endMemberNum;

    public String getPintuanState() {
        return pintuanState;
    }

    public void setPintuanState(String pintuanState) {
        this.pintuanState = pintuanState;
    }

    public String getPintuanOrderNum() {
        return pintuanOrderNum;
    }

    public void setPintuanOrderNum(String pintuanOrderNum) {
        this.pintuanOrderNum = pintuanOrderNum;
    }

    public String getNowMemberNum() {
        return nowMemberNum;
    }

    public void setNowMemberNum(String nowMemberNum) {
        this.nowMemberNum = nowMemberNum;
    }

    public String getPintuanPrice() {
        return pintuanPrice;
    }

    public void setPintuanPrice(String pintuanPrice) {
        this.pintuanPrice = pintuanPrice;
    }

    public String getPintuanAddTime() {
        return pintuanAddTime;
    }

    public void setPintuanAddTime(String pintuanAddTime) {
        this.pintuanAddTime = pintuanAddTime;
    }

    public String getPintuanEndTime() {
        return pintuanEndTime;
    }

    public void setPintuanEndTime(String pintuanEndTime) {
        this.pintuanEndTime = pintuanEndTime;
    }

    public int getEndMemberNum() {
        return endMemberNum;
    }

    public void setEndMemberNum(int endMemberNum) {
        this.endMemberNum = endMemberNum;
    }
}

/*
 * Carries one record's identifiers, state, price, timing and spec text, plus a double total_price,
 * an int endMemberNum and a list of GoodsBean entries, all exposed through getters and setters
 * that store and return values unchanged.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * Not Serializable and with no toString or equals, so instances print and compare by identity.
 * Every String field starts null, total_price starts at 0.0 and endMemberNum at 0.
 */
public class PintuanBean {
    private String order_serial;
    private String id;
    private String pintuanInfoId;
    private String memberIdStr;
    private String pintuanState;
    private String pintuanOrderNum;
    private String goodsId;
    private String storeId;
    /**
     * Kept as a String while endMemberNum is an int, so any arithmetic on it needs parsing first:
     * Integer.parseInt("3") gives 3, while null or non-digit text throws NumberFormatException.
     */
    private String nowMemberNum;
    /**
     * Text here, while total_price is a double; nothing in the class derives one from the other.
     */
    private String pintuanPrice;
    private String pintuanAddTime;
    private String pintuanEndTime;
    private String pintuanNum;
    private String pintuanSpec;
    private double total_price;
    private int endMemberNum;
    private List<GoodsBean> goods;

    public String getOrder_serial() {
        return order_serial;
    }

    public void setOrder_serial(String order_serial) {
        this.order_serial = order_serial;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPintuanInfoId() {
        return pintuanInfoId;
    }

    public void setPintuanInfoId(String pintuanInfoId) {
        this.pintuanInfoId = pintuanInfoId;
    }

    public String getMemberIdStr() {
        return memberIdStr;
    }

    public void setMemberIdStr(String memberIdStr) {
        this.memberIdStr = memberIdStr;
    }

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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getPintuanNum() {
        return pintuanNum;
    }

    public void setPintuanNum(String pintuanNum) {
        this.pintuanNum = pintuanNum;
    }

    public String getPintuanSpec() {
        return pintuanSpec;
    }

    public void setPintuanSpec(String pintuanSpec) {
        this.pintuanSpec = pintuanSpec;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public int getEndMemberNum() {
        return endMemberNum;
    }

    public void setEndMemberNum(int endMemberNum) {
        this.endMemberNum = endMemberNum;
    }

    /**
     * Returns the held list itself, or null until setGoods is called; edits to the returned list
     * change this object's contents.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getGoods; null is stored as null.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}

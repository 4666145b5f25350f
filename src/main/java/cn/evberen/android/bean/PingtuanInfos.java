/*
 * Holds one group-buy record with every value kept as a string, including counts, prices and
 * times. Each of the twelve fields has a plain getter and setter with no logic. Callers must parse
 * the strings before comparing or computing with them.
 */
package cn.evberen.android.bean;

public class PingtuanInfos {


    /**
     * id : 20627
     * pintuanInfoId : 59051
     * memberIdStr : 102205
     * pintuanState : 0
     * pintuanOrderNum : 3
     * goodsId : 1928
     * storeId : 3
     * nowMemberNum : 1
     * pintuanPrice : 100
     * pintuanAddTime : 1558426401000
     * tuanzhangMemberId : 102205
     * pintuanEndTime : 1558770001000
     */

    private String id;
    private String pintuanInfoId;
    private String memberIdStr;
    private String pintuanState;
    /**
     * A count kept as a string, so comparing it as text gives the wrong order: "10".compareTo("9")
     * is negative. Use Integer.parseInt first.
     */
    private String pintuanOrderNum;
    private String goodsId;
    private String storeId;
    /**
     * Compare this with pintuanOrderNum only after parsing both. For example, "3" and "1" parse to
     * 3 and 1, which leaves 2 still to join.
     */
    private String nowMemberNum;
    /**
     * A price held as text, so parse it before doing any arithmetic.
     */
    private String pintuanPrice;
    /**
     * The sample values have thirteen digits, which is beyond int range, so parse them with
     * Long.parseLong rather than Integer.parseInt.
     */
    private String pintuanAddTime;
    private String tuanzhangMemberId;
    /**
     * Subtracting pintuanAddTime from this field gives a difference only after both are parsed to
     * long; subtracting them as strings does not compile.
     */
    private String pintuanEndTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPintuanInfoId(String pintuanInfoId) {
        this.pintuanInfoId = pintuanInfoId;
    }

    public String getPintuanInfoId() {
        return pintuanInfoId;
    }

    public void setMemberIdStr(String memberIdStr) {
        this.memberIdStr = memberIdStr;
    }

    public String getMemberIdStr() {
        return memberIdStr;
    }

    public void setPintuanState(String pintuanState) {
        this.pintuanState = pintuanState;
    }

    public String getPintuanState() {
        return pintuanState;
    }

    public void setPintuanOrderNum(String pintuanOrderNum) {
        this.pintuanOrderNum = pintuanOrderNum;
    }

    public String getPintuanOrderNum() {
        return pintuanOrderNum;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setNowMemberNum(String nowMemberNum) {
        this.nowMemberNum = nowMemberNum;
    }

    public String getNowMemberNum() {
        return nowMemberNum;
    }

    public void setPintuanPrice(String pintuanPrice) {
        this.pintuanPrice = pintuanPrice;
    }

    public String getPintuanPrice() {
        return pintuanPrice;
    }

    public void setPintuanAddTime(String pintuanAddTime) {
        this.pintuanAddTime = pintuanAddTime;
    }

    public String getPintuanAddTime() {
        return pintuanAddTime;
    }

    public void setTuanzhangMemberId(String tuanzhangMemberId) {
        this.tuanzhangMemberId = tuanzhangMemberId;
    }

    public String getTuanzhangMemberId() {
        return tuanzhangMemberId;
    }

    public void setPintuanEndTime(String pintuanEndTime) {
        this.pintuanEndTime = pintuanEndTime;
    }

    public String getPintuanEndTime() {
        return pintuanEndTime;
    }
}

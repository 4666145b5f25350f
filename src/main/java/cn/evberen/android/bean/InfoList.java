/*
 * Holds one record as thirteen private fields with unchecked setters, plain getters and a toString
 * that prints all of them in declaration order. Every field is a primitive or a String, so
 * Serializable covers the whole object. Unset fields read as 0, 0.0 or null.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class InfoList implements Serializable {
    /**
     * An int id, while pintuanInfoId is a String; the two are never converted into each other
     * here.
     */
    private int id;//团id
    private String pintuanInfoId;//清单商城拼团信息表id
    /**
     * All members sit in one String; this class does not split or count them, so nowMemberNum is
     * not derived from it.
     */
    private String memberIdStr;//团成员
    private String member_avatar;//团成员头像
    /**
     * Only the values 1, 2 and 3 are described, but the setter accepts any int, and an unset state
     * reads as 0, outside that range.
     */
    private int pintuanState;//1正在拼团中|2拼团成功|3拼团失败
    /**
     * pintuanOrderNum and nowMemberNum are set separately; nothing keeps them in step.
     */
    private int pintuanOrderNum;//已拼数量
    private int goodsId;//拼团明天id
    private int storeId;//拼团明天店铺id
    private int nowMemberNum;//拼团成员数
    /**
     * A double, so price arithmetic follows binary floating point.
     */
    private double pintuanPrice;//优惠价格
    /**
     * Start and end times are unparsed Strings; nothing checks that the end comes after the start.
     */
    private String pintuanAddTime;//开团时间
    private String pintuanEndTime;//结束时间
    /**
     * Not checked against the members in memberIdStr.
     */
    private int tuanzhangMemberId;//团团长id
    ;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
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

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setPintuanState(int pintuanState) {
        this.pintuanState = pintuanState;
    }

    public int getPintuanState() {
        return pintuanState;
    }

    public void setPintuanOrderNum(int pintuanOrderNum) {
        this.pintuanOrderNum = pintuanOrderNum;
    }

    public int getPintuanOrderNum() {
        return pintuanOrderNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setNowMemberNum(int nowMemberNum) {
        this.nowMemberNum = nowMemberNum;
    }

    public int getNowMemberNum() {
        return nowMemberNum;
    }

    public void setPintuanPrice(double pintuanPrice) {
        this.pintuanPrice = pintuanPrice;
    }

    public double getPintuanPrice() {
        return pintuanPrice;
    }

    public void setPintuanAddTime(String pintuanAddTime) {
        this.pintuanAddTime = pintuanAddTime;
    }

    public String getPintuanAddTime() {
        return pintuanAddTime;
    }

    public void setPintuanEndTime(String pintuanEndTime) {
        this.pintuanEndTime = pintuanEndTime;
    }

    public String getPintuanEndTime() {
        return pintuanEndTime;
    }

    public void setTuanzhangMemberId(int tuanzhangMemberId) {
        this.tuanzhangMemberId = tuanzhangMemberId;
    }

    public int getTuanzhangMemberId() {
        return tuanzhangMemberId;
    }

    @Override
    public String
    toString() {
        // Prints the raw state number, such as pintuanState=2, not a label, and prints null
        // Strings as 'null' in quotes.
        return "InfoList{" +
                "id=" + id +
                ", pintuanInfoId='" + pintuanInfoId + '\'' +
                ", memberIdStr='" + memberIdStr + '\'' +
                ", member_avatar='" + member_avatar + '\'' +
                ", pintuanState=" + pintuanState +
                ", pintuanOrderNum=" + pintuanOrderNum +
                ", goodsId=" + goodsId +
                ", storeId=" + storeId +
                ", nowMemberNum=" + nowMemberNum +
                ", pintuanPrice=" + pintuanPrice +
                ", pintuanAddTime='" + pintuanAddTime + '\'' +
                ", pintuanEndTime='" + pintuanEndTime + '\'' +
                ", tuanzhangMemberId=" + tuanzhangMemberId +
                '}';
    }
}

/*
 * Holds the points-mall screen data in one mutable object: two point totals kept as strings, a
 * middle image path, and two lists of GiftBean and CouponBean entries. Every field is null until
 * its setter runs. Each getter returns the stored reference itself, so changes made to a returned
 * list show up in this object.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 *积分商城背景
 */

public class IntegralMallBean {

    /**
     * 当前账户的所有冻结积分总和
     */
    private String freezePoint;
    /**
     * 当前账户可用积分总和
     */
    private String viewPoint;

    /**
     * 中部图片路径
     */
    private String midImageUrl;

    /**
     * 积分商品集合
     */
    private List<GiftBean> goodsList;

    /**
     * 优惠券集合
     */
    private List<CouponBean> redPacketList;

    /**
     * The total is text, so callers must parse it before doing any arithmetic or comparing it with
     * viewPoint.
     */
    public String getFreezePoint() {
        return freezePoint;
    }

    public void setFreezePoint(String freezePoint) {
        this.freezePoint = freezePoint;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public String getMidImageUrl() {
        return midImageUrl;
    }

    public void setMidImageUrl(String midImageUrl) {
        this.midImageUrl = midImageUrl;
    }

    public List<GiftBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GiftBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<CouponBean> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(List<CouponBean> redPacketList) {
        this.redPacketList = redPacketList;
    }
}

/*
 * Groups a receiver name, a Reciver_info object and a list of CouponInfoBean, each with a getter
 * and setter and no checks between them.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * 优惠券,地址
 */

public class UserExtendOrderCommon {

    /**
     * Kept apart from reciver_info; nothing here keeps the two in step.
     */
    private String reciver_name;
    // select address
    private Reciver_info reciver_info;
    // select coupon
    private List<CouponInfoBean> coupon_info;

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public Reciver_info getReciver_info() {
        return reciver_info;
    }

    public void setReciver_info(Reciver_info reciver_info) {
        this.reciver_info = reciver_info;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CouponInfoBean> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<CouponInfoBean> coupon_info) {
        this.coupon_info = coupon_info;
    }

}

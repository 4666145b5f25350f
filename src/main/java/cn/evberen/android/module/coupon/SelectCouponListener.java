/*
 * Callback a coupon row uses to report the data index of the tapped coupon.
 */
package cn.evberen.android.module.coupon;

/**
 * 优惠卷选中监听
 */


public interface SelectCouponListener {

    void selectCoupon(int position);
}

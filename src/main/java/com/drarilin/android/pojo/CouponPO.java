package com.drarilin.android.pojo;

/**
 * A coupon of the member; expiry in milliseconds.
 */
public class CouponPO extends BasePO {

    private String id;
    private String title;
    private float amount;
    private float discountCondition;
    /**
     * Milliseconds; compare with System.currentTimeMillis() to tell whether the coupon has
     * expired. Reads 0 when missing.
     */
    private long expiry;
    private CouponType couponType;
    private CouponUsage couponUsage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getAmount() {
        return amount;
    }

    public float getDiscountCondition() {
        return discountCondition;
    }

    public long getExpiry() {
        return expiry;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public CouponUsage getCouponUsage() {
        return couponUsage;
    }
}

/*
 * Names the two coupon kinds, limitDiscount and fixOrderPrice.
 */
package com.drarilin.android.pojo;

public enum CouponType {

    limitDiscount, fixOrderPrice

}

/*
 * Names three coupon usage scopes: store_only, express_only and universal.
 */
package com.drarilin.android.pojo;

public enum CouponUsage {

    store_only, express_only, universal

}

package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * One coupon of a store's cart group (coupon_info); no caller reads its fields.
 */
public class Couponinfo implements Serializable {

}

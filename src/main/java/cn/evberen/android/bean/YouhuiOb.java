/*
 * Carries coupon icon and message text as public fields, with no accessors.
 */
package cn.evberen.android.bean;

public class YouhuiOb {

    //(优惠券网址)
    public String ico;
    //（描述）
    public String message;
}

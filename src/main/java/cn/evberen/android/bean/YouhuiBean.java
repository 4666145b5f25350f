/*
 * Holds a coupon's logo address and description as two private strings, each reached through a
 * getter and setter that pass values through unchanged.
 */
package cn.evberen.android.bean;

/**
 * 优惠券
* */

public class YouhuiBean {

    private String activityLogo;//(优惠券网址)

    private String activityStrInfo;//（描述）

    public String getActivityLogo() {
        return activityLogo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }

    public String getActivityStrInfo() {
        return activityStrInfo;
    }

    public void setActivityStrInfo(String activityStrInfo) {
        this.activityStrInfo = activityStrInfo;
    }
}

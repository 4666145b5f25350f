package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * A coupon or extra charge applied to an order (type "night" for the night surcharge).
 */
public class CouponInfoBean implements Serializable {

    private String name;
    /**
     * price and type are Strings; price must be parsed before any arithmetic.
     */
    private String price;
    private String price_des;
    private String ico;
    private String type;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_des() {
        return price_des;
    }

    public String getIco() {
        return ico;
    }

    public String getType() {
        return type;
    }
}

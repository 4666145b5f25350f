package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * One coupon of a store's cart group (coupon_info): its name and the money it takes off.
 */
public class Couponinfo implements Serializable {
    private String name;
    /**
     * price is text; parse it before taking it off a total.
     */
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}

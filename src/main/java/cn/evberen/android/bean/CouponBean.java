package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * A coupon offered in the integral mall, bought with points.
 */
public class CouponBean implements Serializable {

    /**
     * Amounts arrive as strings (discount, discountStr, priceStr); only point, the points price,
     * is numeric.
     */
    private long packetId;
    private String context;
    private String targetName;
    private String discount;
    private String discountStr;
    private String priceStr;
    private String timeContext;
    private int point;

    public long getPacketId() {
        return packetId;
    }

    public String getContext() {
        return context;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTimeContext() {
        return timeContext;
    }

    public int getPoint() {
        return point;
    }
}

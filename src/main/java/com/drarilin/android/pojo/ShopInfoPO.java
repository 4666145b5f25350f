package com.drarilin.android.pojo;

/**
 * The shop an express order comes from.
 */
public class ShopInfoPO extends BasePO {

    private String shopName;
    private String orderId;
    /**
     * daySeq is also on ExtInfoPO, and the two are not linked here.
     */
    private String daySeq;

    public String getShopName() {
        return shopName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDaySeq() {
        return daySeq;
    }
}

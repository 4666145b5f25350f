package com.drarilin.android.pojo;

import java.util.List;

/**
 * A shop order; the *At times are milliseconds (null while the step has not happened).
 */
public class OrderPO extends BasePO {

    private String id;
    private String num;
    private String ownerId;
    private String courierId;
    /**
     * owner is the full profile; ownerId and courierId are kept as plain ids alongside it.
     */
    private UserProfilePO owner;
    private ShopOrderStatus status;
    private WebLocationPO consignee;
    /**
     * vendors and vendorProducts are separate lists, and nothing here keeps them in step.
     */
    private List<VendorPO> vendors;
    private List<VendorProductPO> vendorProducts;
    private String memo;
    private String prompting;
    private String fromNow;
    /**
     * The price parts are float. totalPrice is stored as given and is not computed here from
     * productCost, carriage, couponAbate and tip.
     */
    private float distance;
    private float productCost;
    private float carriage;
    private float couponAbate;
    private float tip;
    private float totalPrice;
    private float postmanCarriageIncome;
    private long createdAt;
    /**
     * Boxed Long: null means the step has not happened, so unbox only after a null check.
     * createdAt is primitive and always holds a value.
     */
    private Long paidAt;
    private Long handledAt;
    private Long signedAt;
    private Long canceledAt;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getCourierId() {
        return courierId;
    }

    public UserProfilePO getOwner() {
        return owner;
    }

    public ShopOrderStatus getStatus() {
        return status;
    }

    public WebLocationPO getConsignee() {
        return consignee;
    }

    public List<VendorPO> getVendors() {
        return vendors;
    }

    public List<VendorProductPO> getVendorProducts() {
        return vendorProducts;
    }

    public String getMemo() {
        return memo;
    }

    public String getPrompting() {
        return prompting;
    }

    public String getFromNow() {
        return fromNow;
    }

    public float getDistance() {
        return distance;
    }

    public float getProductCost() {
        return productCost;
    }

    public float getCarriage() {
        return carriage;
    }

    public float getCouponAbate() {
        return couponAbate;
    }

    public float getTip() {
        return tip;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getPostmanCarriageIncome() {
        return postmanCarriageIncome;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Long getPaidAt() {
        return paidAt;
    }

    public Long getHandledAt() {
        return handledAt;
    }

    public Long getSignedAt() {
        return signedAt;
    }

    public Long getCanceledAt() {
        return canceledAt;
    }

    /**
     * The goods of one vendor in the order.
     */
    public static class VendorProductPO extends BasePO {
        /**
         * latitude and longitude are primitives, so a vendor without a location reads 0.0.
         */
        private String name;
        private String tel;
        private List<ProductPO> products;
        private double latitude;
        private double longitude;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public List<ProductPO> getProducts() {
            return products;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}

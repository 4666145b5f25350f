package com.drarilin.android.pojo;

/**
 * A goods of the shop.
 */
public class ProductPO extends BasePO {

    private String id;
    private String name;
    private String subtitle;
    private String img;
    private float unitPrice;
    /**
     * This quantity is its own field. ShopCartPO keeps a separate quantity, and changing one does
     * not change the other.
     */
    private int quantity;
    private boolean officialRecommend;
    /**
     * Null when absent.
     */
    private VendorPO vendor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isOfficialRecommend() {
        return officialRecommend;
    }

    public void setOfficialRecommend(boolean officialRecommend) {
        this.officialRecommend = officialRecommend;
    }

    public VendorPO getVendor() {
        return vendor;
    }
}

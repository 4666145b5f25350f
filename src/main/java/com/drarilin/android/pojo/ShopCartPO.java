package com.drarilin.android.pojo;

/**
 * A goods in the shop cart.
 */
public class ShopCartPO extends BasePO {

    private String id;
    private ProductPO product;
    private int quantity;

    public String getId() {
        return id;
    }

    public ProductPO getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Changes only the cart count; product.getQuantity() stays as it was.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

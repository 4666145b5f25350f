package com.drarilin.android.pojo;

/**
 * A vendor of the shop.
 */
public class VendorPO extends BasePO {

    /**
     * This class has no setters; nothing here changes its fields after creation.
     */
    private String id;
    private String name;
    private String tel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}

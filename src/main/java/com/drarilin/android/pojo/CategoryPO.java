package com.drarilin.android.pojo;

/**
 * A goods category of the shop.
 */
public class CategoryPO extends BasePO {

    /**
     * All three stay null when absent; callers must check before use.
     */
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}

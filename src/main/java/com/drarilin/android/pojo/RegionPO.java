package com.drarilin.android.pojo;

/**
 * A province, city or district.
 */
public class RegionPO extends BasePO {

    /**
     * The code is text, so leading zeros are kept.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

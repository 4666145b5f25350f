/*
 * Holds a carriage total and a list of vendors. total is public, so code can read or write it
 * without the accessors.
 */
package com.drarilin.android.pojo;

import java.util.List;

public class CarriagePO extends BasePO {

    public float total;

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public List<VendorPO> getVendors() {
        return vendors;
    }

    public void setVendors(List<VendorPO> vendors) {
        this.vendors = vendors;
    }

    private List<VendorPO> vendors;

}

/*
 * Wraps one row of a shopping cart list, which holds either a vendor or a cart entry, tagged by
 * type.
 */
package com.drarilin.android.pojo.type;

import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.VendorPO;

public class ShopCartDataType {

    public static final String TAG = "ShopCartDataType";
    public static final int TYPE_VENDOR = 0;
    public static final int TYPE_GOOD = 1;
    /**
     * TYPE_VENDOR goes with vendorPO and TYPE_GOOD with shopCartPO. Neither constructor checks
     * that the type matches the object passed, and the other field stays null.
     */
    public int type;

    public VendorPO vendorPO;
    public ShopCartPO shopCartPO;

    public ShopCartDataType(int type, VendorPO po) {
        this.type = type;
        this.vendorPO = po;
    }

    public ShopCartDataType(int type, ShopCartPO shopCartPO) {
        this.type = type;
        this.shopCartPO = shopCartPO;
    }
}

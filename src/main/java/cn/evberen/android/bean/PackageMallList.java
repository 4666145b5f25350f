/*
 * Holds one rule row as three strings, each with a getter and setter. It implements Serializable,
 * so it can be passed whole.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * @description：满多少包邮
 */
public class PackageMallList implements Serializable {

    /**
     * id : 21
     * packageMallPrice : 100.00
     * packageMallDis : 商家承担0.00
     */

    private String id;
    /**
     * Kept as text, so it must be parsed before any comparison or sum.
     */
    private String packageMallPrice;
    /**
     * A free-form display string, not a number.
     */
    private String packageMallDis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageMallPrice() {
        return packageMallPrice;
    }

    public void setPackageMallPrice(String packageMallPrice) {
        this.packageMallPrice = packageMallPrice;
    }

    public String getPackageMallDis() {
        return packageMallDis;
    }

    public void setPackageMallDis(String packageMallDis) {
        this.packageMallDis = packageMallDis;
    }
}

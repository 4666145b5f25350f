/*
 * Holds a brand store entry as public fields with no methods or checks, and unset numbers read
 * zero.
 */
package cn.evberen.android.bean;

/**
 * 品牌店铺
 *
 */

public class PopularStore {

    public int id;
    public int storeId;
    public String brandName;
    public String brandImg;
    public String areaCode;
    public boolean brandShow;
    public int brandSort;
    public int store_show_type;
}

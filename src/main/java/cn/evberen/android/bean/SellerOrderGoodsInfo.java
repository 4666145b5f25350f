package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * One goods row of a seller order.
 */
public class SellerOrderGoodsInfo implements Serializable {

    private String goods_name;
    private String goods_spec;
    /**
     * The count and prices are text here, unlike the double prices in extend_order_goods.
     */
    private String goods_num;
    private String goods_price;
    /**
     * newDiscountPrice is public with no getter, so read the field itself.
     */
    public String newDiscountPrice;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }
}

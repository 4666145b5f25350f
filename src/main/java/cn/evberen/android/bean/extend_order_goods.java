package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * One goods row of an order detail.
 */
public class extend_order_goods implements Serializable {

    /**
     * goods_id is text here but an int in NewExtendOrderGoods, so convert when moving between
     * them.
     */
    private String goods_id;
    private String goods_name;
    private String goods_image;
    private String goods_spec;
    /**
     * The count and price are text with setters. Parse them before multiplying, e.g. "2" and
     * "9.50" give 19.00.
     */
    private String goods_num;
    private String goods_price;
    private int memberId;
    private String goodsTag;
    /**
     * The new prices are doubles, unlike goods_price, and are read-only here.
     */
    private double newDiscountPrice;
    private double newGoodsPrice;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public double getNewDiscountPrice() {
        return newDiscountPrice;
    }

    public double getNewGoodsPrice() {
        return newGoodsPrice;
    }
}

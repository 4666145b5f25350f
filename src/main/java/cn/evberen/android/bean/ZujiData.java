/*
 * Holds one browsed-goods entry: goods, store and category ids, prices, image and browse time,
 * plus a selection flag and three public display fields. The selection flag, date and the two new
 * prices are separate from the goods data and are not computed from it here.
 */
package cn.evberen.android.bean;

/**
 * 足迹实体类
 */
public class ZujiData {
    //判断是否选中
    private boolean check;

    /**
     * date starts as an empty string rather than null, so it can be concatenated or compared
     * without a null check, unlike the other strings, which start null.
     */
    public String date = "";
    /**
     * These two prices have no accessors and nothing here computes them from goods_price or
     * goods_marketprice, so the code that reads them must set them.
     */
    public double newDiscountPrice;
    public double newGoodsPrice;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String goods_name;
    /**
     * Ids are ints that default to 0 when never set, which cannot be told apart from a real id of
     * 0.
     */
    private int goods_id;
    private int store_id;
    private String store_name;
    private int gc_id;
    private int gc_id_1;
    private int gc_id_2;
    private int gc_id_3;
    /**
     * Prices are doubles, so sums and equality checks carry binary rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double goods_price;
    private double goods_marketprice;
    private String goods_image;
    /**
     * browseTime is a string with no format enforced.
     */
    private String browseTime;

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id_1(int gc_id_1) {
        this.gc_id_1 = gc_id_1;
    }

    public int getGc_id_1() {
        return gc_id_1;
    }

    public void setGc_id_2(int gc_id_2) {
        this.gc_id_2 = gc_id_2;
    }

    public int getGc_id_2() {
        return gc_id_2;
    }

    public void setGc_id_3(int gc_id_3) {
        this.gc_id_3 = gc_id_3;
    }

    public int getGc_id_3() {
        return gc_id_3;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_marketprice(double goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public double getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }

    public String getBrowseTime() {
        return browseTime;
    }



}

/*
 * Carries one cart entry's goods, store and price data entirely as Strings, each with a plain
 * getter and setter and no conversion.
 */
package cn.evberen.android.bean;

public class AddCartBean {

    /**
     * No set of allowed values is checked, so any text, null included, is stored.
     */
    private String type;
    /**
     * The count is text, so arithmetic on it needs parsing first. Integer.parseInt throws
     * NumberFormatException on null or empty text.
     */
    private String num;
    private String goods_id;
    private String store_id;
    private String goods_image;
    /**
     * Both prices stay as text, so no rounding happens here, but comparing or adding them needs a
     * numeric parse first.
     */
    private String goods_price;
    private String goods_marketprice;
    private String goods_name;
    private String goods_salenum;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_salenum(String goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

/*
 * Describes one rule row: rule, mansong and goods ids, a price, a discount and a goods name, with
 * keys matching the sample in the class comment. Price and discount are ints, so fractional
 * amounts cannot be stored.
 */
package cn.evberen.android.bean;

public class ManjianListBean {

    /**
     * rule_id : 33
     * mansong_id : 8
     * price : 100
     * discount : 5
     * goods_id : 100219
     * mansong_goods_name : 菜品5
     */

    private int rule_id;
    private int mansong_id;
    /**
     * Stored as given (100 in the sample); nothing in the class computes anything from price and
     * discount.
     */
    private int price;
    private int discount;
    private int goods_id;
    private String mansong_goods_name;

    public void setRule_id(int rule_id) {
        this.rule_id = rule_id;
    }

    public void setMansong_id(int mansong_id) {
        this.mansong_id = mansong_id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setMansong_goods_name(String mansong_goods_name) {
        this.mansong_goods_name = mansong_goods_name;
    }

    public int getRule_id() {
        return rule_id;
    }

    public int getMansong_id() {
        return mansong_id;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public String getMansong_goods_name() {
        return mansong_goods_name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
}

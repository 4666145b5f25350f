/*
 * Holds one store's section of a shopping cart as a serializable data object: its goods list,
 * coupons, promotion entries, voucher data, group-buy data and several fee and total amounts.
 * Every member is a plain field with a getter and setter, and no method derives one value from
 * another, so totals and counts hold only what was set. Amounts use mixed types: strings for
 * store_amount and freight, doubles for the fees and first_coupon, and floats for coupon_total and
 * store_totle. Java serialization also writes each referenced nested object, so each of those must
 * be serializable whenever it is non-null.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 店铺购物车表
 */
public class Store_cart_list implements Serializable {


    /**
     * additional_info : [{"promotion_info":"两件八折","remain_amount":34000,"sale_type":"limittimediscount"},{"promotion_info":"满325.2元,可享90折优惠","remain_amount":"58.87","sale_type":"fullreduction"}]
     * 订单促销(独立)信息
     */
    private List<AdditionalInfo> additional_info;

    /**
     * 店铺商品项总数量
     */
    private String store_total_num;

    /**
     * 店铺商品金额
     */
    private String store_amount;


    /**
     * 买家购买的指定店铺的符合条件的优惠券
     */
    private List<Couponinfo> coupon_info;

    /**
     * 店铺商品列表
     */
    private List<Goods_list> goods_list;

    /**
     * 店铺商品总数
     */
    private String store_goods_total;


    /**
     * 店铺满即送规则列表
     */
    private Store_mansong_rule_list store_mansong_rule_list;

    /**
     * 店铺代金券信息
     */
    private Store_voucher_info store_voucher_info;

    /**
     * 店铺代金券列表
     */
    private List<String> store_voucher_list;

    /**
     * 拼团信息
     */
    private PingtuanInfos pintuan_info;
    /**
     * 运费
     */
    private String freight;
    /**
     * 店铺名字
     */
    private String store_name;
    /**
     * Defaults to 0.0 when never set or absent from the source data, which reads the same as a
     * real zero fee.
     */
    private double logistics_fee;//快递费 包裹类商品所属商铺字段

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null until set.
     */
    public List<AdditionalInfo> getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(List<AdditionalInfo> additional_info) {
        this.additional_info = additional_info;
    }

    /**
     * Kept as text, so turning it into a number is left to callers; nothing here ties it to the
     * size of goods_list.
     */
    public String getStore_total_num() {
        return store_total_num;
    }

    public void setStore_total_num(String store_total_num) {
        this.store_total_num = store_total_num;
    }

    /**
     * A String, unlike the double fee fields, so it is never added to them here.
     */
    public String getStore_amount() {
        return store_amount;
    }

    public void setStore_amount(String store_amount) {
        this.store_amount = store_amount;
    }


    public List<Couponinfo> getCoupon_info() {
        return coupon_info;
    }

    public double getLogistics_fee() {
        return logistics_fee;
    }

    public void setLogistics_fee(double logistics_fee) {
        this.logistics_fee = logistics_fee;
    }

    public void setCoupon_info(List<Couponinfo> coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setGoods_list(List<Goods_list> goods_list) {
        this.goods_list = goods_list;
    }

    public List<Goods_list> getGoods_list() {
        return goods_list;
    }

    public void setStore_goods_total(String store_goods_total) {
        this.store_goods_total = store_goods_total;
    }

    public String getStore_goods_total() {
        return store_goods_total;
    }

    /**
     * A single rule-list object rather than a List, and null until set.
     */
    public Store_mansong_rule_list getStore_mansong_rule_list() {
        return store_mansong_rule_list;
    }

    public void setStore_mansong_rule_list(Store_mansong_rule_list store_mansong_rule_list) {
        this.store_mansong_rule_list = store_mansong_rule_list;
    }

    public void setStore_voucher_info(Store_voucher_info store_voucher_info) {
        this.store_voucher_info = store_voucher_info;
    }

    public Store_voucher_info getStore_voucher_info() {
        return store_voucher_info;
    }

    public List<String> getStore_voucher_list() {
        return store_voucher_list;
    }

    public void setStore_voucher_list(List<String> store_voucher_list) {
        this.store_voucher_list = store_voucher_list;
    }

    public PingtuanInfos getPintuan_info() {
        return pintuan_info;
    }

    public void setPintuan_info(PingtuanInfos pintuan_info) {
        this.pintuan_info = pintuan_info;
    }

    /**
     * freight is text while carriageFee and logistics_fee are doubles; none of them is computed
     * from another.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    /**
     * Overload for int arguments: the value widens to double, so setPackagingFee(5) stores 5.0 and
     * getPackagingFee then returns 5.0.
     */
    public void setPackagingFee(int packagingFee) {
        this.packagingFee = packagingFee;
    }

    public double getPackagingFee() {
        return packagingFee;
    }

    /**
     * Overload resolution picks this one for double or float arguments, e.g. setPackagingFee(2.5)
     * stores 2.5.
     */
    public void setPackagingFee(double packagingFee) {
        this.packagingFee = packagingFee;
    }

    /**
     * Declared after its accessors; field position does not matter in Java.
     */
    private double packagingFee;

    public double getFirst_coupon() {
        return first_coupon;
    }

    public void setFirst_coupon(double first_coupon) {
        this.first_coupon = first_coupon;
    }

    private double first_coupon;

    /**
     * 店铺id
     */
    private int store_id;
    /**
     * 店铺头像
     */
    private String store_avatar;

    /**
     * A float keeps about seven significant digits, so 0.1f is held as roughly 0.100000001, and
     * sums of many such values can drift in the last digits.
     */
    private float coupon_total;
    private float store_totle;

    public void setCoupon_total(float coupon_total) {
        this.coupon_total = coupon_total;
    }

    public float getCoupon_total() {
        return coupon_total;
    }

    public void setCarriageFee(double carriageFee) {
        this.carriageFee = carriageFee;
    }

    public double getCarriageFee() {
        return carriageFee;
    }

    private double carriageFee;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /**
     * Returns 0 when the id was never set, since int fields default to zero.
     */
    public int getStore_id() {
        return store_id;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_totle(float store_totle) {
        this.store_totle = store_totle;
    }

    public float getStore_totle() {
        return store_totle;
    }

}

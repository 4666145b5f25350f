/*
 * Carries an order's extra details: the receiver name and a nested receiver info object, voucher
 * price and code, promotion total, a favorable price, three timestamps and two lists of coupon
 * info beans. Money values use mixed types: voucher and promotion amounts are Strings while
 * favorablePrice is a double, so any sum needs the Strings parsed first. Unlike ExtendOrderCommon,
 * this class does not implement Serializable.
 */
package cn.evberen.android.bean;

import java.util.List;

public class Extend_order_common {

    private String order_id;
    private String reciver_name;
    private Reciver_info reciver_info;
    private String voucher_price;
    private String voucher_code;
    private String promotion_total;
    /**
     * favorablePrice defaults to 0.0, and as a double it can show rounding error; for example, 0.1
     * + 0.2 prints 0.30000000000000004.
     */
    private double favorablePrice;
    /**
     * The three times are longs that read 0 when never set, and a date formatter would show 0 as
     * the epoch.
     */
    private long add_time;
    private long seller_time;
    private long admin_time;
    /**
     * coupon_info and overhead_info share the CouponInfoBean type but are separate lists, and both
     * stay null until set, so check them before iterating.
     */
    private List<CouponInfoBean> coupon_info;
    private List<CouponInfoBean> overhead_info;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_info(Reciver_info reciver_info) {
        this.reciver_info = reciver_info;
    }

    public Reciver_info getReciver_info() {
        return reciver_info;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setPromotion_total(String promotion_total) {
        this.promotion_total = promotion_total;
    }

    public String getPromotion_total() {
        return promotion_total;
    }

    public List<CouponInfoBean> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<CouponInfoBean> coupon_info) {
        this.coupon_info = coupon_info;
    }

    public List<CouponInfoBean> getOverhead_info() {
        return overhead_info;
    }

    public void setOverhead_info(List<CouponInfoBean> overhead_info) {
        this.overhead_info = overhead_info;
    }

    public double getFavorablePrice() {
        return favorablePrice;
    }

    public void setFavorablePrice(double favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getSeller_time() {
        return seller_time;
    }

    public void setSeller_time(long seller_time) {
        this.seller_time = seller_time;
    }

    public long getAdmin_time() {
        return admin_time;
    }

    public void setAdmin_time(long admin_time) {
        this.admin_time = admin_time;
    }

}

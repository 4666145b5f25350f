/*
 * Holds one sub-order of a combined submission and serves as the element type of OrderTwoDatas'
 * list. It differs from OrderList in using numeric types: ids, state, source, type and add_time
 * are int, and the three main amounts are double. It implements Serializable and has a plain
 * getter and setter for each field. toString prints every field in declaration order.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class Order_list implements Serializable {
    private String order_sn;
    private String pay_sn;
    /**
     * Here store_id is an int, while OrderList holds it as a string, so moving values between the
     * two classes needs a conversion.
     */
    private int store_id;
    private String store_name;
    private String buyer_id;
    private String buyer_name;
    private String buyer_email;
    private String buyer_phone;
    /**
     * Held as an int, so the value must fit in 32 bits; a larger value would not fit this field.
     */
    private int add_time;
    private String payment_code;
    /**
     * An int that defaults to 0 when never set, so a missing state reads as 0.
     */
    private int order_state;
    /**
     * Amounts are binary doubles, so sums can drift. For example, 0.1 + 0.2 prints as
     * 0.30000000000000004; round or use BigDecimal before showing or comparing them.
     */
    private double order_amount;
    private double shipping_fee;
    private double goods_amount;
    private int order_from;
    private int order_type;
    private int chain_id;
    /**
     * Unlike the other amounts this is an int, so it cannot hold a fractional part.
     */
    private int rpt_amount;
    private int order_id;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }
    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPay_sn() {
        return pay_sn;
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

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_email(String buyer_email) {
        this.buyer_email = buyer_email;
    }

    public String getBuyer_email() {
        return buyer_email;
    }

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }


    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setShipping_fee(double shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public double getShipping_fee() {
        return shipping_fee;
    }

    public void setGoods_amount(double goods_amount) {
        this.goods_amount = goods_amount;
    }

    public double getGoods_amount() {
        return goods_amount;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public int getOrder_from() {
        return order_from;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setChain_id(int chain_id) {
        this.chain_id = chain_id;
    }

    public int getChain_id() {
        return chain_id;
    }

    public void setRpt_amount(int rpt_amount) {
        this.rpt_amount = rpt_amount;
    }

    public int getRpt_amount() {
        return rpt_amount;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    /**
     * The order_type value is printed under the label courier_order, not order_type, so log
     * searches must use that label.
     */
    @Override
    public String toString() {
        return "Order_list{" +
                "order_sn='" + order_sn + '\'' +
                ", pay_sn='" + pay_sn + '\'' +
                ", store_id=" + store_id +
                ", store_name='" + store_name + '\'' +
                ", buyer_id='" + buyer_id + '\'' +
                ", buyer_name='" + buyer_name + '\'' +
                ", buyer_email='" + buyer_email + '\'' +
                ", buyer_phone='" + buyer_phone + '\'' +
                ", add_time=" + add_time +
                ", payment_code='" + payment_code + '\'' +
                ", order_state=" + order_state +
                ", order_amount=" + order_amount +
                ", shipping_fee=" + shipping_fee +
                ", goods_amount=" + goods_amount +
                ", order_from=" + order_from +
                ", courier_order=" + order_type +
                ", chain_id=" + chain_id +
                ", rpt_amount=" + rpt_amount +
                ", order_id=" + order_id +
                '}';
    }
}

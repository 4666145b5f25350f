/*
 * Holds one user order as a plain data object: its number, goods list, amounts, several times,
 * status text, and nested store, logistics, refund and group objects. Each private field has a
 * getter and setter that store and return the value unchanged. None of them validate, set defaults
 * or derive values, so callers must cope with nulls themselves. Money, counts and times are kept
 * as strings, and the invoice flag is the only primitive field.
 */
package cn.evberen.android.bean;

import java.util.List;

public class UserOrderBean {

    private String order_sn;       //订单编号
    /**
     * The getter returns this same list reference rather than a copy, so changes made through it
     * alter the order; it is null unless it has been set.
     */
    private List<extend_order_goods> extend_order_goods; //商品列表

    /**
     * Amounts are strings, so any arithmetic must parse them first and must cope with null or
     * empty text when the value was never set.
     */
    private String order_amount; //订单总金额
    private String shipping_type;
    /**
     * coupon_total and shipping_fee are strings like order_amount, so a total that combines them
     * needs explicit parsing and rounding by the caller.
     */
    private String coupon_total;
    private String add_time; //下单时间
    private String  shipping_fee; //运费
    private String order_state_msg;   //订单状态
    private ExtendLogistics extend_logistics;
    private Extend_store extend_store;
    /**
     * Time fields are strings with no format enforced here; comparing or sorting them needs
     * parsing by the caller.
     */
    private String finnshed_time;
    private String delay_time;
    private String  api_pay_time;
    private String receiving_time;
    //支付方式
    private String payment_name;
    //订单留言
    private UserExtendOrderCommon extend_order_common;

    private String order_msg;

    //待评价商品数量
    private String  goods_total_num;
    /**
     * As a primitive boolean this starts as false, so an order that never sets invoice reads as
     * false rather than unknown.
     */
    private boolean invoice;

    /**
     * The accessors sit above the field they use; Java resolves fields regardless of declaration
     * order, so moving members around changes nothing.
     */
    public ExtendRefund getExtend_refund() {
        return extend_refund;
    }

    public void setExtend_refund(ExtendRefund extend_refund) {
        this.extend_refund = extend_refund;
    }

    private ExtendRefund extend_refund;

    /**
     * state_desc is a second status text beside order_state_msg; nothing in this class links the
     * two or keeps them in step.
     */
    public String getState_desc() {
        return state_desc;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    private String state_desc;


    /**
     * pintuanInfoNum is the only camelCase field, and its accessors follow that spelling rather
     * than the snake_case pattern of the others.
     */
    private String pintuanInfoNum;

    public String getPintuanInfoNum() {
        return pintuanInfoNum;
    }

    public void setPintuanInfoNum(String pintuanInfoNum) {
        this.pintuanInfoNum = pintuanInfoNum;
    }

    public ExtendPintuan getExtend_pintuan() {
        return extend_pintuan;
    }

    public void setExtend_pintuan(ExtendPintuan extend_pintuan) {
        this.extend_pintuan = extend_pintuan;
    }

    private ExtendPintuan extend_pintuan;

    public ExtendLogistics getExtend_logistics() {
        return extend_logistics;
    }

    public String getOrder_state_msg() {
        return order_state_msg;
    }

    public String getGoods_total_num() {
        return goods_total_num;
    }

    public void setGoods_total_num(String goods_total_num) {
        this.goods_total_num = goods_total_num;
    }

    public void setOrder_state_msg(String order_state_msg) {
        this.order_state_msg = order_state_msg;
    }

    public void setExtend_logistics(ExtendLogistics extend_logistics) {
        this.extend_logistics = extend_logistics;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public List<extend_order_goods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setExtend_order_goods(List<extend_order_goods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public Extend_store getExtend_store() {
        return extend_store;
    }

    public void setExtend_store(Extend_store extend_store) {
        this.extend_store = extend_store;
    }

    public String getFinnshed_time() {
        return finnshed_time;
    }

    public void setFinnshed_time(String finnshed_time) {
        this.finnshed_time = finnshed_time;
    }

    public String getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(String delay_time) {
        this.delay_time = delay_time;
    }

    public String getApi_pay_time() {
        return api_pay_time;
    }

    public void setApi_pay_time(String api_pay_time) {
        this.api_pay_time = api_pay_time;
    }

    public String getReceiving_time() {
        return receiving_time;
    }

    public void setReceiving_time(String receiving_time) {
        this.receiving_time = receiving_time;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public UserExtendOrderCommon getExtend_order_common() {
        return extend_order_common;
    }

    public void setExtend_order_common(UserExtendOrderCommon extend_order_common) {
        this.extend_order_common = extend_order_common;
    }

    public String getOrder_msg() {
        return order_msg;
    }

    public void setOrder_msg(String order_msg) {
        this.order_msg = order_msg;
    }

    /**
     * The boolean getter uses the is prefix, so tools that follow bean naming see this property as
     * invoice.
     */
    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }
}

/*
 * Holds one order's details as a plain data object: private fields with a getter and setter for
 * each, and no logic of its own. Money fields are kept as strings, not numbers, so callers must
 * parse them before doing arithmetic. The goods list, coupon list and address are nested objects
 * that are stored and returned exactly as they were set. The class has no toString method and does
 * not implement Serializable, unlike Order_list.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * Any field that is never set stays at its Java default: null for the objects and lists, false for
 * cancel_button and 0 for refund_id.
 */
public class OrderList {

    private String button_msg;//文案提示
    private String order_sn; //订单号码
    private String order_serial; //订单号码
    /**
     * This is a primitive boolean, so an absent value reads as false and cannot be told apart from
     * an explicit false.
     */
    private boolean cancel_button; //取消计时false 或者 true 0
    /**
     * This is a primitive int, so an order with no refund reads as 0, the same as a refund id of
     * 0.
     */
    private int refund_id;   //退款id
    private String order_id;  //订单id
    /**
     * The value is free text, kept as a string with no numeric type.
     */
    private String refund;    //所有退款
    private String order_state;    //订单状态
    private String date;     //订单时间
    private String time;    //订单 时间
    private String add_time; //订单生成时间
    private String pay_sn; //支付订单号码
    private String store_id; //店铺id
    private String store_name; //店铺名称
    private String buyer_id; //买家id
    private String buyer_name; //买家姓名
    private String buyer_phone; //买家电话
    private String payment_code;//支付方式
    private String payment_time; //支付时间
    /**
     * Amounts such as goods_amount and order_amount are strings, so adding them joins the text
     * ("10" + "5" gives "105"); parse them to numbers first.
     */
    private String goods_amount; //商品总价格
    private String order_amount; //订单总价
    //运费
    private String shipping_fee;
    private String order_from; //订单来源
    private String order_type;//订单类型
    private String rpt_amount;
    private String packagingFee;
    /**
     * The element type is spelled the same as the field. Java keeps type names and field names
     * apart, so both resolve here.
     */
    private List<extend_order_goods> extend_order_goods;

    /**
     * The list stays null until setCoupon_info is called; code that reads it should check for null
     * before iterating.
     */
    private List<CouponInfoBean> coupon_info; //优惠券
    private String order_msg;
    private String state_desc; // 已取消  已完成  待付款
    private String payment_name; // 支付方式名称
    /**
     * A single nested object rather than a list, so each order holds exactly one address
     * reference.
     */
    private Address_info address_info;  //用户的订单 收获地址
    public String getButton_msg() {
        return button_msg;
    }

    public void setButton_msg(String button_msg) {
        this.button_msg = button_msg;
    }
    /**
     * The same list reference that was passed in is returned without a copy, so changes made by a
     * caller show up in this order.
     */
    public List<CouponInfoBean> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<CouponInfoBean> coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_serial() {
        return order_serial;
    }

    public void setOrder_serial(String order_serial) {
        this.order_serial = order_serial;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean; a bean-style reader sees a
     * property named cancel_button.
     */
    public boolean isCancel_button() {
        return cancel_button;
    }

    public void setCancel_button(boolean cancel_button) {
        this.cancel_button = cancel_button;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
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

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setRpt_amount(String rpt_amount) {
        this.rpt_amount = rpt_amount;
    }

    public String getRpt_amount() {
        return rpt_amount;
    }

    public void setPackagingFee(String packagingFee) {
        this.packagingFee = packagingFee;
    }

    public String getPackagingFee() {
        return packagingFee;
    }

    public void setOrder_msg(String order_msg) {
        this.order_msg = order_msg;
    }

    public String getOrder_msg() {
        return order_msg;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public String getState_desc() {
        return state_desc;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setExtend_order_goods(List<extend_order_goods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    /**
     * The stored list is returned directly, so editing it changes this order's goods list. It is
     * null if the setter was never called.
     */
    public List<extend_order_goods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setAddress_info(Address_info address_info) {
        this.address_info = address_info;
    }

    /**
     * Returns the stored address object itself, so any change made through it changes this order.
     */
    public Address_info getAddress_info() {
        return address_info;
    }
}

/*
 * Holds the full set of values describing one order as a mutable bean, read and written through
 * get/set pairs, with one field, extend_pintuan, also public. No method computes or checks
 * anything: each getter returns its field as stored and each setter overwrites it, so fields come
 * back null, 0 or 0.0 until set. Value types are mixed, with goods_amount and order_amount as
 * double but shipping_fee, refund_amount and rpt_amount as String, and times as long or String.
 * Nested parts are other bean types and a list of extend_order_goods, and fields are often
 * declared after their accessors.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null nested object it holds, such
 * as express_info, extend_refund, extend_pintuan and the extend_order_goods elements, is itself
 * serializable; the field names are part of the serialized form.
 */
public class OrderDetail implements Serializable {

    private String pintuanInfoNum;
    private ExpressInfo express_info;
    /**
     * A primitive double, so an unset instance reports 0.0 and a zero value cannot be told from a
     * missing one.
     */
    private double gain_point;
    private String order_banner;
    private String order_serial;

    public String getOrder_serial() {
        return order_serial;
    }

    public void setOrder_serial(String order_serial) {
        this.order_serial = order_serial;
    }

    public String getPintuanInfoNum() {
        return pintuanInfoNum;
    }

    public void setPintuanInfoNum(String pintuanInfoNum) {
        this.pintuanInfoNum = pintuanInfoNum;
    }


    /**
     * Writes order_id, whose field is declared near the end of the class; where a field is
     * declared has no effect in Java.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    private String order_sn;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    private String pay_sn;

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    /**
     * Independent of pay_sn; setting either one never touches the other.
     */
    private String pay_sn1;

    public void setPay_sn1(String pay_sn1) {
        this.pay_sn1 = pay_sn1;
    }

    public String getPay_sn1() {
        return pay_sn1;
    }

    private String store_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    private String store_name;

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    private String buyer_id;

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    private String buyer_name;

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    private String buyer_email;

    public void setBuyer_email(String buyer_email) {
        this.buyer_email = buyer_email;
    }

    public String getBuyer_email() {
        return buyer_email;
    }

    private String buyer_phone;

    public void setBuyer_phone(String buyer_phone) {
        this.buyer_phone = buyer_phone;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    /**
     * Held as a long while payment_time, api_pay_time and receiving_time are Strings, so comparing
     * these times needs a conversion on one side; this class fixes no unit for the number.
     */
    private long add_time;

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getAdd_time() {
        return add_time;
    }

    private String payment_code;

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_code() {
        return payment_code;
    }

    private String payment_time;

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    /**
     * Spelled as it stands; getFinnshed_time and setFinnshed_time follow that spelling, so any
     * code or serialized data using this name must match it exactly.
     */
    private long finnshed_time;

    public void setFinnshed_time(long finnshed_time) {
        this.finnshed_time = finnshed_time;
    }

    public long getFinnshed_time() {
        return finnshed_time;
    }

    /**
     * goods_amount and order_amount are double here, whereas OrderDatas keeps order_amount as a
     * String, so code moving values between the two beans must convert.
     */
    private double goods_amount;

    public void setGoods_amount(double goods_amount) {
        this.goods_amount = goods_amount;
    }

    public double getGoods_amount() {
        return goods_amount;
    }

    private double order_amount;

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    /**
     * rcb_amount, pd_amount, shipping_fee, refund_amount, rpt_amount, logistics_fee and
     * packagingFee are all text, so summing them with the double amounts needs each one parsed,
     * and a null from an unset field must be handled before that.
     */
    private String rcb_amount;

    public void setRcb_amount(String rcb_amount) {
        this.rcb_amount = rcb_amount;
    }

    public String getRcb_amount() {
        return rcb_amount;
    }

    private String pd_amount;

    public void setPd_amount(String pd_amount) {
        this.pd_amount = pd_amount;
    }

    public String getPd_amount() {
        return pd_amount;
    }

    private String shipping_fee;

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    private String evaluation_state;

    public void setEvaluation_state(String evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public String getEvaluation_state() {
        return evaluation_state;
    }

    private String evaluation_again_state;

    public void setEvaluation_again_state(String evaluation_again_state) {
        this.evaluation_again_state = evaluation_again_state;
    }

    public String getEvaluation_again_state() {
        return evaluation_again_state;
    }

    /**
     * A free String kept apart from the int orderStatus further down; setting one never updates
     * the other, so the two can disagree.
     */
    private String order_state;

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getOrder_state() {
        return order_state;
    }

    private String refund_state;

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public String getRefund_state() {
        return refund_state;
    }

    private String lock_state;

    public void setLock_state(String lock_state) {
        this.lock_state = lock_state;
    }

    public String getLock_state() {
        return lock_state;
    }

    private String delete_state;

    public void setDelete_state(String delete_state) {
        this.delete_state = delete_state;
    }

    public String getDelete_state() {
        return delete_state;
    }

    private String refund_amount;

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    private String delay_time;

    public void setDelay_time(String delay_time) {
        this.delay_time = delay_time;
    }

    public String getDelay_time() {
        return delay_time;
    }

    private String order_from;

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_from() {
        return order_from;
    }

    private String shipping_code;

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    private String order_type;

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type() {
        return order_type;
    }

    private String api_pay_time;

    public void setApi_pay_time(String api_pay_time) {
        this.api_pay_time = api_pay_time;
    }

    public String getApi_pay_time() {
        return api_pay_time;
    }

    private String chain_id;

    public void setChain_id(String chain_id) {
        this.chain_id = chain_id;
    }

    public String getChain_id() {
        return chain_id;
    }

    private String chain_code;

    public void setChain_code(String chain_code) {
        this.chain_code = chain_code;
    }

    public String getChain_code() {
        return chain_code;
    }

    private String rpt_amount;

    public void setRpt_amount(String rpt_amount) {
        this.rpt_amount = rpt_amount;
    }

    public String getRpt_amount() {
        return rpt_amount;
    }

    private String trade_no;

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getTrade_no() {
        return trade_no;
    }

    private String is_free;

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_free() {
        return is_free;
    }

    private String logistics_fee;

    public void setLogistics_fee(String logistics_fee) {
        this.logistics_fee = logistics_fee;
    }

    public String getLogistics_fee() {
        return logistics_fee;
    }

    private String packagingFee;

    public void setPackagingFee(String packagingFee) {
        this.packagingFee = packagingFee;
    }

    public String getPackagingFee() {
        return packagingFee;
    }

    private String order_msg;

    public void setOrder_msg(String order_msg) {
        this.order_msg = order_msg;
    }

    public String getOrder_msg() {
        return order_msg;
    }

    private String address_id;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    private String order_receiving;

    public void setOrder_receiving(String order_receiving) {
        this.order_receiving = order_receiving;
    }

    public String getOrder_receiving() {
        return order_receiving;
    }

    private String receiving_time;

    public void setReceiving_time(String receiving_time) {
        this.receiving_time = receiving_time;
    }

    public String getReceiving_time() {
        return receiving_time;
    }

    /**
     * state_desc and state_msg are independent Strings; neither is derived from order_state or
     * from each other.
     */
    private String state_desc;

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public String getState_desc() {
        return state_desc;
    }

    private String payment_name;

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPayment_name() {
        return payment_name;
    }

    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so code
     * changing it changes this order's goods; it is null until set.
     */
    private List<extend_order_goods> extend_order_goods;

    public void setExtend_order_goods(List<extend_order_goods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    public List<extend_order_goods> getExtend_order_goods() {
        return extend_order_goods;
    }

    private String shipping_type;


    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    /**
     * date and time are independent Strings, separate from date_time, detail_time, receiving_time
     * and booking_time; no setter here fills one from another.
     */
    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    private String state_msg;

    public void setState_msg(String state_msg) {
        this.state_msg = state_msg;
    }

    public String getState_msg() {
        return state_msg;
    }

    /**
     * Nested beans such as extend_refund, extend_order_common, extend_store, extend_logistics and
     * express_info are null until set, so a chained call such as getExtend_store() followed by a
     * method on its result needs a null check first on a fresh instance.
     */
    private Extend_refund extend_refund;

    public void setExtend_refund(Extend_refund extend_refund) {
        this.extend_refund = extend_refund;
    }

    public Extend_refund getExtend_refund() {
        return extend_refund;
    }

    private Extend_order_common extend_order_common;

    public void setExtend_order_common(Extend_order_common extend_order_common) {
        this.extend_order_common = extend_order_common;
    }

    public Extend_order_common getExtend_order_common() {
        return extend_order_common;
    }

    private Extend_store extend_store;

    public void setExtend_store(Extend_store extend_store) {
        this.extend_store = extend_store;
    }

    public Extend_store getExtend_store() {
        return extend_store;
    }

    private ExtendLogistics extend_logistics;

    public ExtendLogistics getExtend_logistics() {
        return extend_logistics;
    }

    public void setExtend_logistics(ExtendLogistics extend_logistics) {
        this.extend_logistics = extend_logistics;
    }

    /**
     * Text here, while OrderDatas and OrderFirstData hold coupon as a double, so moving the value
     * between them needs a conversion.
     */
    private String coupon_total;

    public void setCoupon_total(String coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getCoupon_total() {
        return coupon_total;
    }

    //已完成 11, 待付款 0,待发货 20, 待收货 30, 待评价 40
    private int orderStatus;

    private String estimatedTime;

    /**
     * Public as well as having accessors, so it can be assigned directly without
     * setExtend_pintuan; both routes write the same field.
     */
    public NewExtendPintuan extend_pintuan;

    public NewExtendPintuan getExtend_pintuan() {
        return extend_pintuan;
    }

    public void setExtend_pintuan(NewExtendPintuan extend_pintuan) {
        this.extend_pintuan = extend_pintuan;
    }

    /**
     * A primitive long, so an order never given a cancel time reports 0.
     */
    private long cancel_time; //订单取消时间时间戳

    /**
     * Set on its own; nothing here derives it from extend_order_goods or keeps the two in step.
     */
    private int goods_total_num; //订单商品总数量

    /**
     * Defaults to 0, which by the codes in its own comment reads as delivery, and any other int
     * can be stored since nothing limits it to 0 or 1.
     */
    private int since_hand; //0-配送   1-到店自取

    private String booking_time; //到店自取预约时间

    /**
     * A plain long with no link to the other time fields; it changes only through setSurplusTime.
     */
    private long surplusTime;

    public long getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getGoods_total_num() {
        return goods_total_num;
    }

    public void setGoods_total_num(int goods_total_num) {
        this.goods_total_num = goods_total_num;
    }

    public int getSince_hand() {
        return since_hand;
    }

    public void setSince_hand(int since_hand) {
        this.since_hand = since_hand;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    /**
     * Returns the int as stored with no range check; a fresh instance returns 0, which the field's
     * comment lists as one of the status codes, so an unset status cannot be told apart from that
     * one.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDetail_time() {
        return detail_time;
    }

    public void setDetail_time(String detail_time) {
        this.detail_time = detail_time;
    }

    public ExpressInfo getExpress_info() {
        return express_info;
    }

    public void setExpress_info(ExpressInfo express_info) {
        this.express_info = express_info;
    }

    public double getGain_point() {
        return gain_point;
    }

    public void setGain_point(double gain_point) {
        this.gain_point = gain_point;
    }

    public String getOrder_banner() {
        return order_banner;
    }

    public void setOrder_banner(String order_banner) {
        this.order_banner = order_banner;
    }

    /**
     * Declared after its accessors; getOrder_id and setOrder_id read and write this field.
     */
    private String order_id;

    private String qrcode;//核销码

    private String address;//核销门店地址

    private String date_time;//可预约时间

    private String detail_time;//可预约时间详细


    public String getPredict_time() {
        return predict_time;
    }

    public void setPredict_time(String predict_time) {
        this.predict_time = predict_time;
    }

    /**
     * Declared after its accessors at the end of the class; it is a separate String from
     * estimatedTime, and neither is derived from the other.
     */
    private String predict_time;//预计送达
}

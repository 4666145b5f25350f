/*
 * Describes one sub-order as shown in the sample JSON above: ids, money amounts, state codes, a
 * set of if_ booleans, refund and return codes, its goods list and store details. Money values and
 * most state codes are kept as strings, just as in the sample ("23.00", "10"). Refund, return and
 * seller codes are ints, so callers must parse the strings before comparing or summing. The class
 * only stores values: each getter returns whatever its setter last received.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderListBean implements Serializable {

    /**
     * buyer_id : 1673
     * order_amount : 23.00
     * if_evaluation : false
     * store_id : 66
     * extend_order_goods : [{"goods_pay_price":"0.00","rec_id":"176","goods_price":"0.00","goods_shipping_fee":"0.00","goods_name":"放心裙","goods_id":"100129"}]
     * if_start_pay : true
     * order_receiving : 299
     * pay_sn : 134536963140
     * if_refund_sales : false
     * if_refund : false
     * shipping_fee : 0.00
     * state_desc : 等待支付
     * payment_code : offline
     * order_id : 176
     * evaluation_state :
     * if_cancel : true
     * if_notarize : true
     * order_state : 10
     * refund_type : 0
     * refund_states : 0
     * return_type : 0
     * add_time : 299
     * order_type : 4
     * return_state : 0
     * seller_state : 0
     * lock_state : 0
     * payment_name : 微信支付
     * refund_id : 0
     * order_sn : 44949534869700
     * refund_state : 0
     */

    private String buyer_id;
    /**
     * Text such as "23.00"; parse it into a decimal type before arithmetic, because comparing as
     * strings puts "100.00" before "23.00".
     */
    private String order_amount;
    /**
     * Like every if_ flag here, it defaults to false when never set, so a missing value reads the
     * same as false.
     */
    private boolean if_evaluation;
    private String store_id;
    private boolean if_start_pay;
    /**
     * Text; the sample holds "299", the same value as add_time.
     */
    private String order_receiving;
    /**
     * Kept as text: the sample "134536963140" is larger than int's limit of 2147483647, so it
     * could not fit in an int.
     */
    private String pay_sn;
    /**
     * Not in the sample JSON, so it stays null when the source leaves it out.
     */
    private String store_name;
    private boolean if_refund_sales;
    private boolean if_refund;
    /**
     * Text here ("0.00"), while MyOrderBean keeps shipping_fee as a double.
     */
    private String shipping_fee;
    private String state_desc;
    private String payment_code;
    private String order_id;
    /**
     * Can be an empty string, as in the sample, as well as null, so checks should cover both
     * cases.
     */
    private String evaluation_state;
    private String buyer_name;
    private boolean if_cancel;
    private boolean if_notarize;
    /**
     * State code as text, "10" in the sample; since it is a String, compare it with equals, not
     * ==.
     */
    private String order_state;
    private String order_state_msg;
    /**
     * refund_type, refund_states and return_type are ints, unlike refund_state, which is text; a
     * missing value reads as 0.
     */
    private int refund_type;
    private int refund_states;
    private int return_type;
    private String add_time;
    private String order_type;
    /**
     * Text "0" in the sample, unlike the int codes around it.
     */
    private String lock_state;
    private String payment_name;
    /**
     * Held as an int, although the sample shows it quoted as "0".
     */
    private int refund_id;
    /**
     * Order serial as text; "44949534869700" would overflow an int, so it must not be narrowed to
     * one.
     */
    private String order_sn;
    /**
     * Text, while the similarly named refund_states is an int; they are two separate fields.
     */
    private String refund_state;
    /**
     * The goods lines of this sub-order; the sample has one entry, with goods_id "100129". It is
     * null, not empty, if never set.
     */
    private List<ExtendOrderGoods> extend_order_goods;
    private int seller_state;
    /**
     * Store details object; it is absent from the sample, so it may be null.
     */
    private Extend_store extend_store;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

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

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_code() {
        return payment_code;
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

    public void setEvaluation_state(String evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public String getEvaluation_state() {
        return evaluation_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public void setLock_state(String lock_state) {
        this.lock_state = lock_state;
    }

    public String getLock_state() {
        return lock_state;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_receiving(String order_receiving) {
        this.order_receiving = order_receiving;
    }

    public String getOrder_receiving() {
        return order_receiving;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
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

    /**
     * Stores the given list reference, so later changes the caller makes to that list show through
     * getExtend_order_goods.
     */
    public void setExtend_order_goods(List<ExtendOrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    public List<ExtendOrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setSeller_state(int seller_state) {
        this.seller_state = seller_state;
    }

    public int getSeller_state() {
        return seller_state;
    }

    public void setRefund_states(int refund_states) {
        this.refund_states = refund_states;
    }

    public int getRefund_states() {
        return refund_states;
    }

    public void setReturn_type(int return_type) {
        this.return_type = return_type;
    }

    public int getReturn_type() {
        return return_type;
    }

    public void setIf_cancel(boolean if_cancel) {
        this.if_cancel = if_cancel;
    }

    /**
     * The boolean getters here use the get prefix rather than is.
     */
    public boolean getIf_cancel() {
        return if_cancel;
    }

    public void setIf_refund(boolean if_refund) {
        this.if_refund = if_refund;
    }

    public boolean getIf_refund() {
        return if_refund;
    }

    public void setIf_refund_sales(boolean if_refund_sales) {
        this.if_refund_sales = if_refund_sales;
    }

    public boolean getIf_refund_sales() {
        return if_refund_sales;
    }

    public void setIf_start_pay(boolean if_start_pay) {
        this.if_start_pay = if_start_pay;
    }

    public boolean getIf_start_pay() {
        return if_start_pay;
    }

    public void setIf_notarize(boolean if_notarize) {
        this.if_notarize = if_notarize;
    }

    public boolean getIf_notarize() {
        return if_notarize;
    }

    public void setIf_evaluation(boolean if_evaluation) {
        this.if_evaluation = if_evaluation;
    }

    public boolean getIf_evaluation() {
        return if_evaluation;
    }

    public void setExtend_store(Extend_store extend_store) {
        this.extend_store = extend_store;
    }

    public Extend_store getExtend_store() {
        return extend_store;
    }

    public void setOrder_state_msg(String order_state_msg) {
        this.order_state_msg = order_state_msg;
    }

    public String getOrder_state_msg() {
        return order_state_msg;
    }
}

/*
 * Describes one order group in the shape of the sample JSON in the class comment: an id, a status
 * message, the paid amount, a shipping fee, a count and a list of MyOrderListBean sub-orders, plus
 * pay and refund ids. Amounts here are doubles, while each sub-order keeps its amounts as strings,
 * so totals and per-order values come in different types. The class is Serializable, and so is
 * MyOrderListBean.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {

    /**
     * order_id : 176
     * order_state_msg : 等待支付
     * order_list : [{"buyer_id":"1673","order_amount":"23.00","if_evaluation":false,"store_id":"66","extend_order_goods":[{"goods_pay_price":"0.00","rec_id":"176","goods_price":"0.00","goods_shipping_fee":"0.00","goods_name":"放心裙","goods_id":"100129"}],"if_start_pay":true,"order_receiving":"299","pay_sn":"134536963140","if_refund_sales":false,"if_refund":false,"shipping_fee":"0.00","state_desc":"等待支付","payment_code":"offline","order_id":"176","evaluation_state":"","if_cancel":true,"if_notarize":true,"order_state":"10","refund_type":0,"refund_states":0,"return_type":0,"add_time":"299","order_type":"4","return_state":0,"seller_state":0,"lock_state":"0","payment_name":"","refund_id":"0","order_sn":"44949534869700","refund_state":"0"}]
     * pay_amount : 23.0
     * shipping_fee : 0.0
     * count : 1
     */
    private String add_time;
    private String order_id;
    private String order_state_msg;
    /**
     * In the sample, pay_amount 23.0 matches the sub-order's order_amount "23.00", which is held
     * as a string there.
     */
    private double pay_amount;
    private double shipping_fee;
    /**
     * The sample count is 1, equal to the single entry in order_list; nothing in this class keeps
     * the two in step.
     */
    private int count;
    private List<MyOrderListBean> order_list;
    /**
     * A primitive int, so a value that is never set reads as 0.
     */
    private int refund_id;
    private String pay_sn;

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_state_msg() {
        return order_state_msg;
    }

    public void setOrder_state_msg(String order_state_msg) {
        this.order_state_msg = order_state_msg;
    }

    public void setOrder_list(List<MyOrderListBean> order_list) {
        this.order_list = order_list;
    }

    public List<MyOrderListBean> getOrder_list() {
        return order_list;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setShipping_fee(double shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public double getShipping_fee() {
        return shipping_fee;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}

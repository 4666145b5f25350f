/*
 * Holds the result of a combined order submission: an error text, the overall order total, a
 * shared payment number, a creation time and a list of Order_list entries. All fields are strings
 * apart from that list. A getter and setter exist for each field, and toString prints every field
 * except error.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does the element type Order_list, so the whole result can be
 * serialized, provided the list itself is serializable.
 */
public class OrderTwoDatas implements Serializable {

    /**
     * Left out of toString below, so logged output never shows the error text.
     */
    private String error; //错误提示
    private String order_total; //总订单号
    private String pay_sn; //总支付号码
    private String add_time; //添加时间
    /**
     * Stays null until setOrder_list is called; the getter returns the same reference without
     * copying it.
     */
    private List<Order_list> order_list;
    private String payment_code; //支付方式


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
    public String getOrder_total() {
        return order_total;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setOrder_list(List<Order_list> order_list) {
        this.order_list = order_list;
    }

    public List<Order_list> getOrder_list() {
        return order_list;
    }


    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_code() {
        return payment_code;
    }


    /**
     * Each string field is wrapped in single quotes, while the list is printed through each
     * Order_list's own toString.
     */
    @Override
    public String toString() {
        return "OrderTwoDatas{" +
                "order_total='" + order_total + '\'' +
                ", pay_sn='" + pay_sn + '\'' +
                ", add_time='" + add_time + '\'' +
                ", order_list=" + order_list +
                ", payment_code='" + payment_code + '\'' +
                '}';
    }
}

/*
 * Holds an order result: a sub-order list, a pay_sn string and a surplusTime long, each with a
 * plain getter and setter. Java allows the two fields to be declared after the accessors.
 * suborder_list is null until set.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class NewOrderTwoDatas implements Serializable{
    private List<SuborderList> suborder_list;

    public List<SuborderList> getSuborder_list() {
        return suborder_list;
    }

    public void setSuborder_list(List<SuborderList> suborder_list) {
        this.suborder_list = suborder_list;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    private String pay_sn;
    private long surplusTime;


    public long getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }
}

/*
 * Holds an address-related response: offline-payment flags and hash strings, a total carriage fee,
 * a state string and two lists of nested records. Each has a plain getter and setter.
 */
package cn.evberen.android.bean;

import java.util.List;

public class Address_api {

    private String allow_offpay;
    private String offpay_hash;
    private String offpay_hash_batch;

    /**
     * The only numeric field. A double defaults to 0.0, so an unset fee reads as zero.
     */
    private double carriage_fee_totle;

    /**
     * Null until set. The getter returns the same list object that was set, so changes made
     * through it show up here.
     */
    private List<No_send_tpl_ids> no_send_tpl_ids;
    private String state;

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setNo_send_tpl_ids(List<No_send_tpl_ids> no_send_tpl_ids) {
        this.no_send_tpl_ids = no_send_tpl_ids;
    }

    public List<No_send_tpl_ids> getNo_send_tpl_ids() {
        return no_send_tpl_ids;
    }

    public void setAllow_offpay(String allow_offpay) {
        this.allow_offpay = allow_offpay;
    }

    public String getAllow_offpay() {
        return allow_offpay;
    }


    public void setOffpay_hash(String offpay_hash) {
        this.offpay_hash = offpay_hash;
    }

    public String getOffpay_hash() {
        return offpay_hash;
    }

    public void setOffpay_hash_batch(String offpay_hash_batch) {
        this.offpay_hash_batch = offpay_hash_batch;
    }

    public String getOffpay_hash_batch() {
        return offpay_hash_batch;
    }

    public void setCarriage_fee_totle(double carriage_fee_totle) {
        this.carriage_fee_totle = carriage_fee_totle;
    }

    public double getCarriage_fee_totle() {
        return carriage_fee_totle;
    }



    /**
     * Declared below the methods but an ordinary field. Its element type Allow_offpay_batch
     * declares no fields.
     */
    private List<Allow_offpay_batch> allow_offpay_batch;

    public void setAllow_offpay_batch(List<Allow_offpay_batch> allow_offpay_batch) {
        this.allow_offpay_batch = allow_offpay_batch;
    }

    public List<Allow_offpay_batch> getAllow_offpay_batch() {
        return allow_offpay_batch;
    }
}

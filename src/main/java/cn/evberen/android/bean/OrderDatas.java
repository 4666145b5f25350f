/*
 * Holds one set of order values as a plain mutable bean: each private field is read or written
 * only through its matching get/set pair, with no validation, defaults or derived values. Most
 * values, order_amount among them, are kept as String, while coupon is a double and the nested
 * parts are other bean types and lists of them. Nothing is computed here, so any arithmetic on the
 * text amounts must parse them first.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java serialization, but that only succeeds
 * when every non-null object in its fields, including the list elements and nested beans, is
 * serializable too; field names are part of the serialized form, so renaming one changes it.
 */
public class OrderDatas implements Serializable {

    private String carriage_fee_totle;
    private String is_freight;
    private String carriage_type;
    private String order_amount;
    private String freight_hash;
    /**
     * Stored as text like most fields here; this class does nothing with it, so any check for an
     * error value lies with callers.
     */
    private String error;
    private String ifshow_offpay;
    private String vat_hash;
    private String available_predeposit;
    private String available_rc_balance;
    private String pintuan_msg;
    /**
     * A primitive, so it reads 0.0 rather than null when never set, and callers cannot tell an
     * unset coupon from a zero one.
     */
    private double coupon;

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public String getPintuan_msg() {
        return pintuan_msg;
    }

    public String getIs_freight() {
        return is_freight;
    }

    public void setIs_freight(String is_freight) {
        this.is_freight = is_freight;
    }

    public void setPintuan_msg(String pintuan_msg) {
        this.pintuan_msg = pintuan_msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * up through getStore_cart_list, and the getter hands out the same reference.
     */
    public void setStore_cart_list(List<Store_cart_list> store_cart_list) {
        this.store_cart_list = store_cart_list;
    }

    public String getCarriage_fee_totle() {
        return carriage_fee_totle;
    }

    public void setCarriage_fee_totle(String carriage_fee_totle) {
        this.carriage_fee_totle = carriage_fee_totle;
    }

    public String getCarriage_type() {
        return carriage_type;
    }

    public void setCarriage_type(String carriage_type) {
        this.carriage_type = carriage_type;
    }

    public List<Store_cart_list> getStore_cart_list() {
        return store_cart_list;
    }


    /**
     * Declared after its accessors, which Java allows; like the other object fields it stays null
     * until its setter runs.
     */
    private List<Store_cart_list> store_cart_list;

    public void setFreight_hash(String freight_hash) {
        this.freight_hash = freight_hash;
    }

    public String getFreight_hash() {
        return freight_hash;
    }

    private Address_info_Order address_info;

    public Address_info_Order getAddress_info() {
        return address_info;
    }

    public void setAddress_info(Address_info_Order address_info) {
        this.address_info = address_info;
    }

    public void setIfshow_offpay(String ifshow_offpay) {
        this.ifshow_offpay = ifshow_offpay;
    }

    public String getIfshow_offpay() {
        return ifshow_offpay;
    }

    public void setVat_hash(String vat_hash) {
        this.vat_hash = vat_hash;
    }

    public String getVat_hash() {
        return vat_hash;
    }

    private Inv_info inv_info;

    public void setInv_info(Inv_info inv_info) {
        this.inv_info = inv_info;
    }

    public Inv_info getInv_info() {
        return inv_info;
    }

    public void setAvailable_predeposit(String available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    public String getAvailable_predeposit() {
        return available_predeposit;
    }

    public void setAvailable_rc_balance(String available_rc_balance) {
        this.available_rc_balance = available_rc_balance;
    }

    public String getAvailable_rc_balance() {
        return available_rc_balance;
    }


    private List<Rpt_list> rpt_list;

    public void setRpt_list(List<Rpt_list> rpt_list) {
        this.rpt_list = rpt_list;
    }

    public List<Rpt_list> getRpt_list() {
        return rpt_list;
    }

    private List<Zk_list> zk_list;

    public void setZk_list(List<Zk_list> zk_list) {
        this.zk_list = zk_list;
    }

    public List<Zk_list> getZk_list() {
        return zk_list;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    private Rpt_info rpt_info;

    public void setRpt_info(Rpt_info rpt_info) {
        this.rpt_info = rpt_info;
    }

    public Rpt_info getRpt_info() {
        return rpt_info;
    }

    private Address_api address_api;

    public void setAddress_api(Address_api address_api) {
        this.address_api = address_api;
    }

    public Address_api getAddress_api() {
        return address_api;
    }


}

package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * Delivery address of an order in the order list.
 */
public class Address_info implements Serializable {

    /**
     * Getters only; nothing here sets these fields, so any of them may be null.
     */
    private String true_name;
    private String mob_phone;
    private String address;

    public String getTrue_name() {
        return true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getAddress() {
        return address;
    }
}

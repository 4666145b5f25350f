package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * Delivery address shown on the order confirmation screen.
 */
public class Address_info_Order implements Serializable {

    /**
     * Field names differ from Address_info, so the two classes don't map onto each other.
     */
    private String addr;
    private String contactName;
    private String contactNumber;

    public String getAddr() {
        return addr;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}

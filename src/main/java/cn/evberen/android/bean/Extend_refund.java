package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * Refund of an order: the reason given.
 */
public class Extend_refund implements Serializable {

    /**
     * Serializable, so keep this field a String or another serializable type.
     */
    private String reason_info;

    public String getReason_info() {
        return reason_info;
    }
}

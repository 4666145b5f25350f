/*
 * Holds only a refund reason text, which is null until setReason_info is called.
 */
package cn.evberen.android.bean;

public class ExtendRefund {

    private String reason_info;

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

}

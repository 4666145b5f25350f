package cn.evberen.android.bean;

/**
 * A reason the buyer can pick for a refund or return; checked is the picker's state.
 */
public class RefundReason {

    private String reason_id;
    private String reason_info;
    /**
     * checked starts false and is changed only through setChecked.
     */
    private boolean checked;

    public String getReason_id() {
        return reason_id;
    }

    public String getReason_info() {
        return reason_info;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

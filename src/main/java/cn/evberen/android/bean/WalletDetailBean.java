package cn.evberen.android.bean;

/**
 * One entry (lg) of the member's balance log; lg_add_time in seconds.
 */
public class WalletDetailBean {

    private String lg_type;
    private String lg_av_amount;
    /**
     * Seconds, so multiply by 1000 before new Date(...). IntegralDetailBean and RewardDetail
     * already hold milliseconds.
     */
    private long lg_add_time;
    private String lg_desc;
    private String lg_bill_id;
    private String order_id;
    /**
     * The pdc_ fields match those of ReflectingBean and are shown as given.
     */
    private String pdc_pay_way;
    private String pdc_bank_name;
    private String pdc_bank_no;
    private String pdc_bank_user;

    public String getLg_type() {
        return lg_type;
    }

    public String getLg_av_amount() {
        return lg_av_amount;
    }

    public long getLg_add_time() {
        return lg_add_time;
    }

    public String getLg_desc() {
        return lg_desc;
    }

    public String getLg_bill_id() {
        return lg_bill_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPdc_pay_way() {
        return pdc_pay_way;
    }

    public String getPdc_bank_name() {
        return pdc_bank_name;
    }

    public String getPdc_bank_no() {
        return pdc_bank_no;
    }

    public String getPdc_bank_user() {
        return pdc_bank_user;
    }
}

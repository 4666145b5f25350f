package cn.evberen.android.bean;

/**
 * A withdrawal (pdc) of the member's balance.
 */
public class ReflectingBean {

    private String pdc_sn;
    /**
     * The amount is text, so parse it before any sum. An empty value will not parse.
     */
    private String pdc_amount;
    private String pdc_pay_way;
    private String pdc_bank_name;
    /**
     * The bank number is kept as given, and nothing here masks it.
     */
    private String pdc_bank_no;
    private String pdc_bank_user;
    private String pdc_add_time;

    public String getPdc_sn() {
        return pdc_sn;
    }

    public String getPdc_amount() {
        return pdc_amount;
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

    public String getPdc_add_time() {
        return pdc_add_time;
    }
}

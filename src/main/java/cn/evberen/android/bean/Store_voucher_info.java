/*
 * Holds one voucher record as nineteen String fields, each with a setter and getter that store and
 * return the value unchanged. No method links or checks the fields, so ids, dates, price and state
 * are plain text that callers must parse or compare themselves, and every field is null until set.
 */
package cn.evberen.android.bean;

public class Store_voucher_info {

  /**
   * Ids are strings, so compare them with equals rather than ==.
   */
  private String voucher_id;
    private String voucher_code;
    private String voucher_t_id;
    private String voucher_title;
    private String voucher_desc;
    /**
     * Start, end and active dates are plain text; no format is enforced, so ordering them needs
     * parsing first.
     */
    private String voucher_start_date;
    private String voucher_end_date;
    /**
     * Price stays text, so "10.00" and "10" are different strings even though they are equal
     * amounts.
     */
    private String voucher_price;
    private String voucher_limit;
    /**
     * A String here while Store_cart_list keeps store_id as an int, so matching the two needs a
     * conversion.
     */
    private String voucher_store_id;
    /**
     * State and type are free text; no allowed values are checked here.
     */
    private String voucher_state;
    private String voucher_active_date;
    private String voucher_type;
    private String voucher_owner_id;
    private String voucher_owner_name;
    private String voucher_order_id;
    private String voucher_pwd;
    private String voucher_pwd2;
    /**
     * desc is a separate field from voucher_desc; setting one leaves the other unchanged.
     */
    private String desc;

    /**
     * Setters take any value, null included, and do no validation.
     */
    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }
    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }
    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_t_id(String voucher_t_id) {
        this.voucher_t_id = voucher_t_id;
    }
    public String getVoucher_t_id() {
        return voucher_t_id;
    }

    public void setVoucher_title(String voucher_title) {
        this.voucher_title = voucher_title;
    }
    public String getVoucher_title() {
        return voucher_title;
    }

    public void setVoucher_desc(String voucher_desc) {
        this.voucher_desc = voucher_desc;
    }
    public String getVoucher_desc() {
        return voucher_desc;
    }

    public void setVoucher_start_date(String voucher_start_date) {
        this.voucher_start_date = voucher_start_date;
    }
    public String getVoucher_start_date() {
        return voucher_start_date;
    }

    public void setVoucher_end_date(String voucher_end_date) {
        this.voucher_end_date = voucher_end_date;
    }
    public String getVoucher_end_date() {
        return voucher_end_date;
    }

    /**
     * Accepts any string, so a non-numeric price only shows up when a caller parses it.
     */
    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }
    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_limit(String voucher_limit) {
        this.voucher_limit = voucher_limit;
    }
    public String getVoucher_limit() {
        return voucher_limit;
    }

    public void setVoucher_store_id(String voucher_store_id) {
        this.voucher_store_id = voucher_store_id;
    }
    public String getVoucher_store_id() {
        return voucher_store_id;
    }

    public void setVoucher_state(String voucher_state) {
        this.voucher_state = voucher_state;
    }
    public String getVoucher_state() {
        return voucher_state;
    }

    public void setVoucher_active_date(String voucher_active_date) {
        this.voucher_active_date = voucher_active_date;
    }
    public String getVoucher_active_date() {
        return voucher_active_date;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }
    public String getVoucher_type() {
        return voucher_type;
    }

    public void setVoucher_owner_id(String voucher_owner_id) {
        this.voucher_owner_id = voucher_owner_id;
    }
    public String getVoucher_owner_id() {
        return voucher_owner_id;
    }

    public void setVoucher_owner_name(String voucher_owner_name) {
        this.voucher_owner_name = voucher_owner_name;
    }
    public String getVoucher_owner_name() {
        return voucher_owner_name;
    }

    public void setVoucher_order_id(String voucher_order_id) {
        this.voucher_order_id = voucher_order_id;
    }
    public String getVoucher_order_id() {
        return voucher_order_id;
    }

    /**
     * voucher_pwd and voucher_pwd2 are independent fields; nothing here compares them.
     */
    public void setVoucher_pwd(String voucher_pwd) {
        this.voucher_pwd = voucher_pwd;
    }
    public String getVoucher_pwd() {
        return voucher_pwd;
    }

    public void setVoucher_pwd2(String voucher_pwd2) {
        this.voucher_pwd2 = voucher_pwd2;
    }
    public String getVoucher_pwd2() {
        return voucher_pwd2;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    /**
     * Returns desc, not voucher_desc.
     */
    public String getDesc() {
        return desc;
    }

}

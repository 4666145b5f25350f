/*
 * Customer counts: the total, new and returning customers as ints, plus repeat_buy as a string.
 * The total is stored as given, so it need not equal new_customer plus old_customer; 10, 4 and 5
 * are all accepted.
 */
package cn.evberen.android.bean;

public class CustomerTotalBean {
    private int customer_total;
    private int new_customer;
    private int old_customer;
    /**
     * repeat_buy is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String repeat_buy;

    public int getCustomer_total() {
        return customer_total;
    }

    public void setCustomer_total(int customer_total) {
        this.customer_total = customer_total;
    }

    public int getNew_customer() {
        return new_customer;
    }

    public void setNew_customer(int new_customer) {
        this.new_customer = new_customer;
    }

    public int getOld_customer() {
        return old_customer;
    }

    public void setOld_customer(int old_customer) {
        this.old_customer = old_customer;
    }

    public String getRepeat_buy() {
        return repeat_buy;
    }

    public void setRepeat_buy(String repeat_buy) {
        this.repeat_buy = repeat_buy;
    }

}

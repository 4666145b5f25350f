/*
 * Groups four business totals for a store, with two money amounts held as double and two order
 * counts held as int, each behind a plain getter and setter.
 */
package cn.evberen.android.bean;

public class StoreBusinessBean {

    /**
     * Amounts are doubles, so arithmetic on them can pick up binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, so round them before display or comparison.
     */
    private double business_amount;
    private int order_count;
    private int order_invalid;
    private double refund_amount;

    public double getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(double business_amount) {
        this.business_amount = business_amount;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getOrder_invalid() {
        return order_invalid;
    }

    public void setOrder_invalid(int order_invalid) {
        this.order_invalid = order_invalid;
    }

    public double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }
}

/*
 * Holds three int counts, all, start_pay and after_sale, each 0 until its setter runs.
 */
package cn.evberen.android.bean;

public class NewCountNum {
    /*全部11,待支付10,寄售订单999,拼团订单777,售后订单20*/

    private int all;
    /**
     * The counts are primitive ints, so a missing value and a real zero look the same.
     */
    private int start_pay;
    private int after_sale;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getStart_pay() {
        return start_pay;
    }

    public void setStart_pay(int start_pay) {
        this.start_pay = start_pay;
    }

    public int getAfter_sale() {
        return after_sale;
    }

    public void setAfter_sale(int after_sale) {
        this.after_sale = after_sale;
    }
}

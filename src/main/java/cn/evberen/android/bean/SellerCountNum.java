/*
 * Holds five order-count ints for a seller view, one per order state, with plain accessors and no
 * totals or checks; unset counts read 0.
 */
package cn.evberen.android.bean;

public class SellerCountNum {
    /**
     * The counts are independent ints, and changing one state's count through its setter does not
     * adjust any other, so moving an order between states needs two calls.
     */
    private int receiving; //待付款
    private int start_send; //待发货
    private int start_cargo; //已发货
    private int start_refund; //退款申请
    private int cancel; //已取消

    public int getReceiving() {
        return receiving;
    }

    public void setReceiving(int receiving) {
        this.receiving = receiving;
    }

    public int getStart_send() {
        return start_send;
    }

    public void setStart_send(int start_send) {
        this.start_send = start_send;
    }

    public int getStart_cargo() {
        return start_cargo;
    }

    public void setStart_cargo(int start_cargo) {
        this.start_cargo = start_cargo;
    }

    public int getStart_refund() {
        return start_refund;
    }

    public void setStart_refund(int start_refund) {
        this.start_refund = start_refund;
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }
}

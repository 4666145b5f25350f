/*
 * Wraps one OrderDetail passed to the constructor, and the Messagecount getter and setter read and
 * replace that same reference.
 */
package cn.evberen.android.bean;

public class PrintEven {

    private OrderDetail orderDetail;

    public PrintEven(OrderDetail count) {

        this.orderDetail = count;
    }

    public OrderDetail getMessagecount() {
        return orderDetail;
    }

    public void setMessagecount(OrderDetail messagecount) {
        this.orderDetail = messagecount;
    }

}

/*
 * Wraps a single int, orderSuccess, given to the constructor and replaceable later through its
 * setter; there is no no-argument constructor.
 */
package cn.evberen.android.bean;

public class OrderEven {
    private int orderSuccess;

    public OrderEven(int orderSuccess) {
        this.orderSuccess = orderSuccess;
    }

    public int getOrderSuccess() {
        return orderSuccess;
    }

    public void setOrderSuccess(int orderSuccess) {
        this.orderSuccess = orderSuccess;
    }
}

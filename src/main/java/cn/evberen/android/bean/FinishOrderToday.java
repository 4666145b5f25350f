/*
 * Pairs an order count with a list of CourierOrders; orderCount is stored on its own, so it need
 * not equal orders.size(), and orders is null until set.
 */
package cn.evberen.android.bean;

import java.util.List;

public class FinishOrderToday {
    private int orderCount;
    private List<CourierOrders> orders;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public List<CourierOrders> getOrders() {
        return orders;
    }

    public void setOrders(List<CourierOrders> orders) {
        this.orders = orders;
    }
}

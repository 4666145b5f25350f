/*
 * Pairs a Count_num tally with a list of MyOrder entries; both stay null until set. Unlike
 * MyOrderBean, it is not Serializable.
 */
package cn.evberen.android.bean;

import java.util.List;

public class MyOrderList {
    private Count_num count_num;
    private List<MyOrder> order_list;

    public void setCount_num(Count_num count_num) {
        this.count_num = count_num;
    }

    public Count_num getCount_num() {
        return count_num;
    }

    public List<MyOrder> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<MyOrder> order_list) {
        this.order_list = order_list;
    }

}

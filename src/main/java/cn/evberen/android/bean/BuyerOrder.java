/*
 * Pairs a NewCountNum with a list of BuyerOrderList entries. Both stay null until their setters
 * run, and the getters return the stored objects.
 */
package cn.evberen.android.bean;

import java.util.List;

public class BuyerOrder {

    private NewCountNum count_num;

    private List<BuyerOrderList> order_list;

    public void setCount_num(NewCountNum count_num) {
        this.count_num = count_num;
    }

    public NewCountNum getCount_num() {
        return count_num;
    }

    public List<BuyerOrderList> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<BuyerOrderList> order_list) {
        this.order_list = order_list;
    }
}

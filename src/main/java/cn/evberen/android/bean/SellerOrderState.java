/*
 * Pairs a SellerCountNum summary with a list of SellerOrderInfo entries; both references default
 * to null, and the counts are not derived from the list.
 */
package cn.evberen.android.bean;

import java.util.List;

public class SellerOrderState {

    private SellerCountNum count_num;
    private List<SellerOrderInfo> order_list;

    public SellerCountNum getCount_num() {
        return count_num;
    }

    public void setCount_num(SellerCountNum count_num) {
        this.count_num = count_num;
    }

    public List<SellerOrderInfo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<SellerOrderInfo> order_list) {
        this.order_list = order_list;
    }

}

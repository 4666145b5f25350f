/*
 * Pairs a CountNum with a list of OrderList entries; both are null until set.
 */
package cn.evberen.android.bean;

import java.util.List;

public class StoreOrderState {

	private CountNum count_num;

	private List<OrderList> order_list;

	public CountNum getCount_num() {
		return count_num;
	}

	public void setCount_num(CountNum count_num) {
		this.count_num = count_num;
	}

	public List<OrderList> getOrder_list() {
		return order_list;
	}

	public void setOrder_list(List<OrderList> order_list) {
		this.order_list = order_list;
	}

	/**
	 * Joins both fields through their own toString and prints null for a missing one, for example
	 * StoreOrderState{count_num=null, order_list=null}.
	 */
	@Override
	public String toString() {
		return "StoreOrderState{" +
				"count_num=" + count_num +
				", order_list=" + order_list +
				'}';
	}
}

/*
 * Holds one rule row: two ids, an integer price and discount, a goods name and a goods id, each
 * behind a plain getter and setter that stores the value without checks.
 */
package cn.evberen.android.bean;

public class RuleList {
	private int rule_id;
	private int mansong_id;
	/**
	 * Price and discount are ints, so fractional amounts cannot be stored, and they read 0 when
	 * never set, the same as a real zero.
	 */
	private int price;
	private int discount;
	private String mansong_goods_name;
	/**
	 * Kept as an int, so a goods id too large for int cannot be held here.
	 */
	private int goods_id;

	public void setRule_id(int rule_id) {
		this.rule_id = rule_id;
	}

	public int getRule_id() {
		return rule_id;
	}

	public void setMansong_id(int mansong_id) {
		this.mansong_id = mansong_id;
	}

	public int getMansong_id() {
		return mansong_id;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getPrice() {
		return price;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public int getDiscount() {
		return discount;
	}

	public void setMansong_goods_name(String mansong_goods_name) {
		this.mansong_goods_name = mansong_goods_name;
	}

	public String getMansong_goods_name() {
		return mansong_goods_name;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public int getGoods_id() {
		return goods_id;
	}

}

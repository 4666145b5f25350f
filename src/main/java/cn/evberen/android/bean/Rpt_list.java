/*
 * Holds four Strings, each behind a plain getter and setter with no validation, and any unset
 * value stays null. It has exactly the same fields and accessors as Rpt_info, so a change to one
 * does not carry over to the other.
 */
package cn.evberen.android.bean;

public class Rpt_list {
	/**
	 * Price and limit are kept as Strings, so any arithmetic on them needs parsing first.
	 */
	private String rpacket_price;
	private String rpacket_limit;
	private String rpacket_t_id;
	private String desc;

	public void setRpacket_price(String rpacket_price) {
		this.rpacket_price = rpacket_price;
	}

	public String getRpacket_price() {
		return rpacket_price;
	}

	public void setRpacket_limit(String rpacket_limit) {
		this.rpacket_limit = rpacket_limit;
	}

	public String getRpacket_limit() {
		return rpacket_limit;
	}

	public void setRpacket_t_id(String rpacket_t_id) {
		this.rpacket_t_id = rpacket_t_id;
	}

	public String getRpacket_t_id() {
		return rpacket_t_id;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}

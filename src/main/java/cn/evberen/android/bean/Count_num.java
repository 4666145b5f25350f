/*
 * Five int counters, one of them an overall total, behind setters and getters with no logic.
 */
package cn.evberen.android.bean;

public class Count_num {

	/**
	 * all : 12
	 * start_pay : 0
	 * start_send : 1
	 * start_cargo : 0
	 * start_refund : 1
	 */

	private int all;
	private int start_pay;
	private int start_send;
	private int start_cargo;
	private int start_refund;

	public void setAll(int all) {
		this.all = all;
	}

	public int getAll() {
		return all;
	}

	public void setStart_pay(int start_pay) {
		this.start_pay = start_pay;
	}

	public int getStart_pay() {
		return start_pay;
	}

	public void setStart_send(int start_send) {
		this.start_send = start_send;
	}

	public int getStart_send() {
		return start_send;
	}

	public void setStart_cargo(int start_cargo) {
		this.start_cargo = start_cargo;
	}

	public int getStart_cargo() {
		return start_cargo;
	}

	public void setStart_refund(int start_refund) {
		this.start_refund = start_refund;
	}

	public int getStart_refund() {
		return start_refund;
	}
}

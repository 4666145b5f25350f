/*
 * Five order counters held as plain ints behind getters and setters, with a toString that prints
 * all of them for logging. There is no total field, and any count never set reads as 0.
 */
package cn.evberen.android.bean;

public class CountNum {
	private int start_pay;// 待付款
	private int receiving;// 待收货
	private int start_send;// 待发货
	private int start_cargo;// 待取货
	private int start_refund;

	public int getStart_pay() {
		return start_pay;
	}

	public void setStart_pay(int start_pay) {
		this.start_pay = start_pay;
	}

	public int getReceiving() {
		return receiving;
	}

	public void setReceiving(int receiving) {
		this.receiving = receiving;
	}

	public int getStart_send() {
		return start_send;
	}

	public void setStart_send(int start_send) {
		this.start_send = start_send;
	}

	public int getStart_cargo() {
		return start_cargo;
	}

	public void setStart_cargo(int start_cargo) {
		this.start_cargo = start_cargo;
	}

	public int getStart_refund() {
		return start_refund;
	}

	public void setStart_refund(int start_refund) {
		this.start_refund = start_refund;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order, giving for example CountNum{start_pay=2,
		// receiving=0, start_send=1, start_cargo=0, start_refund=3}.
		return "CountNum{" +
				"start_pay=" + start_pay +
				", receiving=" + receiving +
				", start_send=" + start_send +
				", start_cargo=" + start_cargo +
				", start_refund=" + start_refund +
				'}';
	}
}

/*
 * Order delivery record whose ids, state code, times and day count are all strings, plus three
 * nested objects for logistics, receiver and store. It has accessors only and nothing is checked
 * or derived, so a state code such as 20 arrives as the text "20".
 */
package cn.evberen.android.bean;

public class DistributionInfo {
	private String order_id;// 订单ID
	private String order_sn;// 订单编号
	/**
	 * Because the state is a String, compare it with equals, for example
	 * "20".equals(getOrder_state()); using == compares references and can fail for equal text.
	 */
	private String order_state;// 订单状态： 10:待付款 20:待发货; 30:已发货; 40:已收货;
								// 20中也包括待取货 0:已取消;
	private String store_id;
	private String buyer_id;// 买家ID
	/**
	 * None of these time strings has a format enforced here; they are stored and returned
	 * unchanged.
	 */
	private String finnshed_time;// 订单完成时间
	private String api_pay_time;// 支付（付款）时间
	private String receiving_time;// 30:已发货状态时的发货时间 40:已收货状态时的收货时间
	/**
	 * The day count is text, for example "7", so it must be parsed before it is added to a date.
	 */
	private String delay_time;// 商家设置的延迟收货的天数
	private String address_id;// 钱包表的address_id
	private String state_desc;// 发货状态：等待卖家发货 已发货 等待买家收货等

	/**
	 * All three nested objects are null until their setters run, so a caller reading
	 * getExtend_logistics, getExtend_order_common or getExtend_store has to check for null first.
	 */
	private ExtendLogistics extend_logistics; // 物流信息
	private Extend_order_common extend_order_common; // 收货人信息
	private Extend_store extend_store;
	
	public ExtendLogistics getExtend_logistics() {
		return extend_logistics;
	}
	public void setExtend_logistics(ExtendLogistics extend_logistics) {
		this.extend_logistics = extend_logistics;
	}
	public void setOrder_id(String value) {
		this.order_id = value;
	}
	public String getOrder_id() {
		return this.order_id;
	}
	public void setOrder_sn(String value) {
		this.order_sn = value;
	}
	public String getOrder_sn() {
		return this.order_sn;
	}
	public void setOrder_state(String value) {
		this.order_state = value;
	}
	public String getOrder_state() {
		return this.order_state;
	}
	public void setStore_id(String value) {
		this.store_id = value;
	}
	public String getStore_id() {
		return this.store_id;
	}
	public void setBuyer_id(String value) {
		this.buyer_id = value;
	}
	public String getBuyer_id() {
		return this.buyer_id;
	}
	public void setFinnshed_time(String value) {
		this.finnshed_time = value;
	}
	public String getFinnshed_time() {
		return this.finnshed_time;
	}
	public void setApi_pay_time(String value) {
		this.api_pay_time = value;
	}
	public String getApi_pay_time() {
		return this.api_pay_time;
	}
	public void setReceiving_time(String value) {
		this.receiving_time = value;
	}
	public String getReceiving_time() {
		return this.receiving_time;
	}
	public void setDelay_time(String value) {
		this.delay_time = value;
	}
	public String getDelay_time() {
		return this.delay_time;
	}
	public void setAddress_id(String value) {
		this.address_id = value;
	}
	public String getAddress_id() {
		return this.address_id;
	}
	public void setState_desc(String value) {
		this.state_desc = value;
	}
	public String getState_desc() {
		return this.state_desc;
	}

	public Extend_order_common getExtend_order_common() {
		return extend_order_common;
	}
	public void setExtend_order_common(Extend_order_common extend_order_common) {
		this.extend_order_common = extend_order_common;
	}

	public void setExtend_store(Extend_store extend_store) {
		this.extend_store = extend_store;
	}

	public Extend_store getExtend_store() {
		return extend_store;
	}
}

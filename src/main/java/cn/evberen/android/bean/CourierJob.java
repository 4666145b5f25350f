package cn.evberen.android.bean;

/**
 * Per-day summary with two float amounts, an int completion count and the day as text, behind
 * getters and setters only. Nothing is computed, and the day string is stored without parsing.
 */
public class CourierJob {
	private float carr;
	private float servicePrice;
	private int completeCount;
	private String day;
	
	public float getCarr() {
		return carr;
	}
	public void setCarr(float carr) {
		this.carr = carr;
	}
	public float getServicePrice() {
		return servicePrice;
	}
	public void setServicePrice(float servicePrice) {
		this.servicePrice = servicePrice;
	}
	public int getCompleteCount() {
		return completeCount;
	}
	public void setCompleteCount(int completeCount) {
		this.completeCount = completeCount;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
}

/*
 * Courier order record made up of a text number, an int count, two long timestamps, a float
 * distance and two float amounts. It has accessors only, and no field is derived from another.
 */
package cn.evberen.android.bean;

public class CourierOrders {
	/**
	 * num is text, so leading zeros survive; calNumber is a separate int with no link to it.
	 */
	private String num;
	private int calNumber;
	/**
	 * handledAt and signedAt are longs that default to 0, so 0 marks a time never set; their unit
	 * is whatever the caller stores.
	 */
	private long handledAt;
	private float guideDistance;
    private float	postmanCarriageIncome;
	private float servicePrice;
	private long signedAt;

	public float getPostmanCarriageIncome() {
		return postmanCarriageIncome;
	}

	public void setPostmanCarriageIncome(float postmanCarriageIncome) {
		this.postmanCarriageIncome = postmanCarriageIncome;
	}

    public long getSignedAt() {
        return signedAt;
    }

    public void setSignedAt(long signedAt) {
        this.signedAt = signedAt;
    }


    public float getServicePrice() {
		return servicePrice;
	}
	public void setServicePrice(float servicePrice) {
		this.servicePrice = servicePrice;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public int getCalNumber() {
		return calNumber;
	}
	public void setCalNumber(int calNumber) {
		this.calNumber = calNumber;
	}
	public long getHandledAt() {
		return handledAt;
	}
	public void setHandledAt(long handledAt) {
		this.handledAt = handledAt;
	}
	public float getGuideDistance() {
		return guideDistance;
	}
	public void setGuideDistance(float guideDistance) {
		this.guideDistance = guideDistance;
	}
}

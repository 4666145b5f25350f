/*
 * Holds one row with the same count and money totals as BalanceDetail, plus a time string.
 */
package cn.evberen.android.bean;

public class BalanceItemList {

    private int countNumber;
    private float sumIncomeMoney;
    private float sumTotalMoney;
    /**
     * Kept as raw text; nothing parses it or checks its format.
     */
    private String time;

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    /**
     * Unlike BalanceDetail's getter, this one returns float, matching the field.
     */
    public float getSumIncomeMoney() {
        return sumIncomeMoney;
    }

    public void setSumIncomeMoney(float sumIncomeMoney) {
        this.sumIncomeMoney = sumIncomeMoney;
    }

    public float getSumTotalMoney() {
        return sumTotalMoney;
    }

    public void setSumTotalMoney(float sumTotalMoney) {
        this.sumTotalMoney = sumTotalMoney;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

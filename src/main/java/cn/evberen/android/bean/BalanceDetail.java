/*
 * Holds a count and two money totals for a whole list of BalanceItemList rows, each with plain
 * accessors.
 */
package cn.evberen.android.bean;

import java.util.List;

public class BalanceDetail {

    private int countNumber;
    private float sumIncomeMoney;
    private float sumTotalMoney;
    /**
     * Null until setItemList runs.
     */
    private List<BalanceItemList> itemList;

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public List<BalanceItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<BalanceItemList> itemList) {
        this.itemList = itemList;
    }

    /**
     * Returns the float widened to double, so it keeps only float precision. For example, 0.1f
     * reads back as 0.10000000149011612.
     */
    public double getSumIncomeMoney() {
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
}

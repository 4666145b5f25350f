/*
 * Holds one record row in public fields, including a nested DayBookInfo.
 */
package cn.evberen.android.bean;

public class BookRecordItemInfo {

    public String time;
    public int realTimeIncome;

    public DayBookInfo dayStatistics;

    /**
     * subDate and date start as the literal pattern text, not a formatted date.
     */
    public String subDate = "yyyy-MM-dd";
    public int id;
    public String date = "yyyy-MM-dd";
    public float incomeMoney;
    public float totalMoney;
    public int type = 0;

    public int seq;

}

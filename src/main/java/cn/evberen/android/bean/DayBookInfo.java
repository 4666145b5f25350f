/*
 * Public-field daily ledger entry: a date, two float sums, an order count and an item list that is
 * null until assigned.
 */
package cn.evberen.android.bean;

import java.util.List;

public class DayBookInfo {
	public String date;// 日期
	public float sumTotalMoney;// 总费
	public float sumIncomeMoney;// 总收入
	public int countNumber;// 订单数
	
	public List<BookRecordItemInfo> itemList;
}

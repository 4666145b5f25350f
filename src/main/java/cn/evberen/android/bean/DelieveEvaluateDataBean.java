/*
 * Public-field page of evaluations: paging ints, a double average, and a comments list that is
 * null until set.
 */
package cn.evberen.android.bean;

import java.util.List;

public class DelieveEvaluateDataBean {
	public int pageIndex;
	public int pageSize;// 10,
	public double avgScore;// 5
	public List<DelieveEvaluateData> comments;//null,
}

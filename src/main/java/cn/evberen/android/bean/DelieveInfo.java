/*
 * Public-field pair of a recipient info object and an express-info list, both null until assigned.
 */
package cn.evberen.android.bean;

import java.util.List;

public class DelieveInfo {
	//快递快易送的
	public ExpresUserInfo expressUserInfo;//收件人信息
	public List<ExperssInfo> expressInfo;// 快递信息
}

/*
 * Names the three payment type values as static string fields.
 */
package com.drarilin.android.pojo;

/**
 * 支付类型
 */
public class PayType {
    /***************** Pay Type *******************/
    public static String alipay = "alipay";
    public static String wechat = "wechat";
    public static String paybalance = "paybalance";
}

/*
 * Holds one recharge record as public fields. money arrives as a String while giveMoney is an int,
 * and both timestamps are longs.
 */
package cn.evberen.android.bean;

public class RechargeItemInfo {
    public String id;
    public String profileId;
    public String num;
    public String money;        //充值金额
    public int giveMoney;  //赠送钱（分）
    public String state;        //状态0：未支付，1：支付，2：完成，3，撤消
    public String payWay;
    public String type;     //充值类型 充值，消费
    public String payWayType; //支付类型
    public String transactionId;
    public long updateAt;
    public long createAt;

}

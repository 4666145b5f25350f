/*
 * A flat record of public fields. createAt and time are both Strings, bounty and discount are
 * floats, and used defaults to false.
 */
package cn.evberen.android.bean;

public class RewardDetailInfo {
    public String context;    //规则描述
    public float bounty;       //奖励金额
    public String createAt;     //	时间
    public String time;     //	时间
    public float discount;
    public String doorsill;
    public int id;
    public String describe;
    public boolean used;
    public String refereeId;
    public String profileId;
    public String mobile;
}

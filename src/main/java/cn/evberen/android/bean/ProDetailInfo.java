package cn.evberen.android.bean;

/**
 * Every field except createAt is a String, so state comes in as text such as "1".
 */
public class ProDetailInfo {
    public String state;  //	邀请状态1：未注册新人，2：已注册，3：新人已转发优惠券
    public String mobile; //被邀请人手机号
    public String id;     //	邀请记录ID
    public String areaCode; //区号
    public String onePayId; // 被推广人id
    public String profileId; //开推广会员id
    public String bounty;   //销售奖励
    public String descr;    //描述
    public long createAt;   //时间
}

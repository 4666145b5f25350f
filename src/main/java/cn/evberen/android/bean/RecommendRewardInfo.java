/*
 * Pairs a total bounty String and a message with a list of RewardDetailInfo entries.
 */
package cn.evberen.android.bean;

import java.util.List;

public class RecommendRewardInfo {
    public String totalBounty;
    public List<RewardDetailInfo> shardBounties;
    public String msg;
}

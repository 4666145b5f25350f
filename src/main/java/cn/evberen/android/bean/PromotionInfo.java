/*
 * Groups a state, a total money value and a count with a list of ProDetailInfo records.
 */
package cn.evberen.android.bean;

import java.util.List;

public class PromotionInfo {
    public int state;
    public float money;   //	推广总奖励
    public int totalNumber;   //		总推广人数
    public List<ProDetailInfo> spreadReward;
}

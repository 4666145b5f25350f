package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * The courier of an order.
 */
public class ExtendLogistics implements Serializable {

    private String member_id;
    private String member_name;
    private String member_avatar;
    private String mobile;
    private String sendUserId;
    /**
     * Kept as a float. Format it for display, because widening 4.8f to double gives
     * 4.800000190734863.
     */
    private float avg_score;
    /**
     * profileId is public and has no getter, so read and write it directly.
     */
    public String profileId;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public float getAvg_score() {
        return avg_score;
    }
}

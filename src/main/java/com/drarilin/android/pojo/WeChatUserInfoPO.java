package com.drarilin.android.pojo;

/**
 * The WeChat user's public profile.
 */
public class WeChatUserInfoPO extends BasePO {

    private String openid;
    /**
     * sex is an int code that reads as 0 until set.
     */
    private int sex;
    private String nickname;
    /**
     * The picture address is plain text, null until set.
     */
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public int getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

package com.drarilin.android.pojo;

/**
 * A WeChat sign-in answer: the ids, the state of the request ("login_cancel" when cancelled) and the user's profile.
 */
public class WeChatReqAuthPO extends BasePO {

    private String openid;
    private String unionid;
    /**
     * Compare with "login_cancel" to tell a cancelled request; null until set.
     */
    private String status;
    /**
     * enable is the only field with a setter; it reads as false until set.
     */
    private boolean enable;
    private WeChatUserInfoPO weChatUserInfoPO;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getStatus() {
        return status;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public WeChatUserInfoPO getWeChatUserInfoPO() {
        return weChatUserInfoPO;
    }
}

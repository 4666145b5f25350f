package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * The courier who delivered an order: sent along with the order to the evaluate screen.
 */
public class ExpressInfo implements Serializable {

    /**
     * Serializable so the object can travel in an Intent extra. Every added field must be
     * serializable too, or writing the object throws.
     */
    private String id;
    private String acceptUserId;
    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * signedAt has no setter, so an object built through the setters keeps 0 here.
     */
    private long signedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getSignedAt() {
        return signedAt;
    }
}

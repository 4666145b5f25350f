/*
 * Holds a login session: the auth token, an upload token, the user's profile and the time the
 * session was last refreshed.
 */
package com.drarilin.android.pojo;

public class TokenPO extends BasePO {
    public static final String TAG = "TokenPO";
    private String token;
    private String uploadToken;
    /**
     * Defaults to the creation time in epoch milliseconds, so a new instance counts as just
     * refreshed until setRefreshTime replaces the value.
     */
    private long refreshTime = System.currentTimeMillis();
    private UserProfilePO profile;

    public String getToken() {
        return token;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public UserProfilePO getProfile() {
        return profile;
    }

    public void setProfile(UserProfilePO profile) {
        this.profile = profile;
    }
}

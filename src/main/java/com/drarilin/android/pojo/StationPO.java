package com.drarilin.android.pojo;

/**
 * An express station (also a courier's organization).
 */
public class StationPO extends BasePO {

    private String name;
    private String addr;
    private String tel;
    /**
     * A StationPO holds a UserProfilePO, which may hold StationPOs in turn.
     */
    private UserProfilePO profile;

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getTel() {
        return tel;
    }

    public UserProfilePO getProfile() {
        return profile;
    }
}

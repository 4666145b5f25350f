package com.drarilin.android.pojo;

/**
 * The member's profile.
 */
public class UserProfilePO extends BasePO {

    private String id;
    private String nickname;
    private String avatar;
    private String mobile;
    private Gender gender;
    /**
     * Boxed Long: null when no birth is given, so unbox only after a null check.
     */
    private Long birth;
    private String defaultAddress;
    /**
     * defaultPay and payBalance are primitives and read 0 when absent.
     */
    private int defaultPay;
    private double payBalance;
    /**
     * organization and station are both StationPO, and either may be null. Java serialization
     * keeps shared references when they nest.
     */
    private StationPO organization;
    private StationPO station;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Long getBirth() {
        return birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public int getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    public double getPayBalance() {
        return payBalance;
    }

    public StationPO getOrganization() {
        return organization;
    }

    public StationPO getStation() {
        return station;
    }
}

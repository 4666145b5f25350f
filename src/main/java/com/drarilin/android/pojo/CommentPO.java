package com.drarilin.android.pojo;

/**
 * A comment on an order, a goods or a courier.
 */
public class CommentPO extends BasePO {

    private UserProfilePO profile;
    private String description;
    /**
     * score is primitive, so a missing score reads as 0. images is one String and is not parsed
     * here.
     */
    private String images;
    private int score;
    private String fromNow;

    public UserProfilePO getProfile() {
        return profile;
    }

    public String getDescription() {
        return description;
    }

    public String getImages() {
        return images;
    }

    public int getScore() {
        return score;
    }

    public String getFromNow() {
        return fromNow;
    }
}

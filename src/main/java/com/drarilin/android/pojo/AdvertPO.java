package com.drarilin.android.pojo;

/**
 * An advert banner.
 */
public class AdvertPO extends BasePO {

    /**
     * Both stay null until filled; there is no setter here.
     */
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}

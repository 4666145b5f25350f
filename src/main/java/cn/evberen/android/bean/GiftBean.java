package cn.evberen.android.bean;

/**
 * A gift of the integral mall.
 */
public class GiftBean {

    private long id;
    private String name;
    private String imgUrl;
    /**
     * Cost in points as a whole number, the same unit as ExchangeOrderBean's totalPoint.
     */
    private int point;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPoint() {
        return point;
    }
}

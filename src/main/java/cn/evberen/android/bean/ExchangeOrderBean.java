package cn.evberen.android.bean;

/**
 * One exchange order of the integral mall.
 */
public class ExchangeOrderBean {

    private long id;
    private String goodsName;
    private String imgUrl;
    /**
     * Status is only display text, with no numeric state to branch on.
     */
    private String statusName;
    /**
     * Points spent, as a whole number, in the same unit as GiftBean's point.
     */
    private int totalPoint;

    public long getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}

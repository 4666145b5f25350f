package cn.evberen.android.bean;

/**
 * A goods the member has collected (favourites list).
 */
public class MyCollectBean {

    private String favLogId;
    private int goods_id;
    private String goods_name;
    private String goods_image;
    private String goodsTag;
    private String store_name;
    /**
     * distance is text shown as given, with no unit applied here.
     */
    private String distance;
    private int goods_salenum;
    /**
     * Prices are doubles. Format them with two decimals for display, since sums like 0.1 + 0.2
     * give 0.30000000000000004.
     */
    private double newDiscountPrice;
    private double newGoodsPrice;

    public String getFavLogId() {
        return favLogId;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getDistance() {
        return distance;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public double getNewDiscountPrice() {
        return newDiscountPrice;
    }

    public double getNewGoodsPrice() {
        return newGoodsPrice;
    }
}

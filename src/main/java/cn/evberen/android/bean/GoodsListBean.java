package cn.evberen.android.bean;

/**
 * A goods of a store category list (seller side).
 * check is client state: ticked in the list.
 */
public class GoodsListBean {

    private int goods_id;
    private int store_id;
    private int memberId;
    private String goods_name;
    private String goods_image;
    private String goodsTag;
    /**
     * Prices are text here. Parse them before any arithmetic: a null value throws
     * NullPointerException and an empty one NumberFormatException.
     */
    private String goods_price;
    private String goods_marketprice;
    private int goods_salenum;
    private int goods_storage;
    /**
     * goods_stcids is kept as one string, and nothing here splits it.
     */
    private String goods_stcids;
    private boolean goods_commend;
    /**
     * check starts false, and setCheck is the only setter in this class.
     */
    private boolean check;

    public int getGoods_id() {
        return goods_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getMemberId() {
        return memberId;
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

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public String getGoods_stcids() {
        return goods_stcids;
    }

    public boolean isGoods_commend() {
        return goods_commend;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

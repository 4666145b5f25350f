package cn.evberen.android.bean;

/**
 * A goods of the store's recommended list.
 */
public class GoodsManageData {

    private int goods_id;
    private int memberId;
    private String goods_name;
    private String goods_image;
    private String goodsTag;
    private String goods_price;
    private String goods_marketprice;
    private int goods_salenum;
    private int goods_storage;
    /**
     * goods_addtime is text, not a number, and is not parsed here.
     */
    private String goods_addtime;
    private int goods_state;
    private boolean goods_commend;
    /**
     * is_store_commend is an int while goods_commend is a boolean. The two are read separately.
     */
    private int is_store_commend;

    public int getGoods_id() {
        return goods_id;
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

    public String getGoods_addtime() {
        return goods_addtime;
    }

    public int getGoods_state() {
        return goods_state;
    }

    /**
     * Named getGoods_commend, not isGoods_commend as in GoodsListBean.
     */
    public boolean getGoods_commend() {
        return goods_commend;
    }

    public int getIs_store_commend() {
        return is_store_commend;
    }
}

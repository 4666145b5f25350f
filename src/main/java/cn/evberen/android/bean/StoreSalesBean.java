package cn.evberen.android.bean;

/**
 * One goods row of the store's sales analysis: the goods and its count (sold, favourited or put
 * in carts, by the tab).
 */
public class StoreSalesBean {

    private String goods_name;
    private String goods_image;
    /**
     * num counts whatever the current tab measures, so the same goods can show different numbers.
     */
    private int num;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public int getNum() {
        return num;
    }
}

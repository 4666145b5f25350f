package net.selrozo.b2b2c.android.bean;

/**
 * A goods in the store's on-sale or warehouse list; is_select is the list's tick.
 */
public class OnsellGoodsInfo {

    /**
     * Every value but the tick is text as received; ids, prices and counts need parsing before
     * use.
     */
    private String goods_commonid;
    private String goods_name;
    private String goods_image;
    private String goods_price;
    private String goods_addtime;
    private String goods_state;
    private String goods_storage;
    private String goods_storage_sum;
    /**
     * A flag kept as text, so compare it as a string.
     */
    private String is_virtual;
    /**
     * The tick is kept on the item rather than on a row view, so it follows the goods when list
     * rows are reused.
     */
    private boolean is_select;

    public String getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(String goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_addtime() {
        return goods_addtime;
    }

    public void setGoods_addtime(String goods_addtime) {
        this.goods_addtime = goods_addtime;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public String getGoods_storage_sum() {
        return goods_storage_sum;
    }

    public void setGoods_storage_sum(String goods_storage_sum) {
        this.goods_storage_sum = goods_storage_sum;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    /**
     * Changes only the local tick. Nothing here sends it anywhere.
     */
    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public boolean is_select() {
        return is_select;
    }
}

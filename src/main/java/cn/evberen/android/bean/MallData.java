package cn.evberen.android.bean;

/**
 * The member's own store: its ShopNC key, id and names.
 */
public class MallData {

    /**
     * All four fields have setters, so this object can be filled locally.
     */
    private String key;
    /**
     * store_id is text, while StoreShenQingBean holds an int storeId, so convert when moving
     * between them.
     */
    private String store_id;
    private String store_name;
    private String seller_name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }
}

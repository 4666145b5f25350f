package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * One order made from a cart checkout (one per store).
 */
public class SuborderList implements Serializable {

    /**
     * Only order_id has a getter. store_id, store_name and since_hand are write-only here.
     */
    private int order_id;
    private int store_id;
    private String store_name;
    private int since_hand;

    public int getOrder_id() {
        return order_id;
    }

    /**
     * The setters let an entry be built locally instead of from an answer.
     */
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSince_hand(int since_hand) {
        this.since_hand = since_hand;
    }
}

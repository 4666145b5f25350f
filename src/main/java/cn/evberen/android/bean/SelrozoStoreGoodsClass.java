/*
 * Holds one store goods category record as plain private fields with get/set pairs and no logic of
 * its own. It is Serializable, so it can be written out as part of a StoreFenleiRoot.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class SelrozoStoreGoodsClass implements Serializable {
    /**
     * goodsNum is declared apart from the stc_ fields but is serialized with them; every int field
     * here reads 0 until set.
     */
    private int goodsNum;

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Unlike StoreGoodsClassList, stc_id here starts at 0 and stc_sort is an int rather than a
     * double, so copying a sort value between the two types needs a conversion.
     */
    private int stc_id;
    private String stc_name;
    private int stc_parent_id;
    private int stc_state;
    private int store_id;
    private int stc_sort;

    public void setStc_id(int stc_id) {
        this.stc_id = stc_id;
    }

    public int getStc_id() {
        return stc_id;
    }

    public void setStc_name(String stc_name) {
        this.stc_name = stc_name;
    }

    public String getStc_name() {
        return stc_name;
    }

    public void setStc_parent_id(int stc_parent_id) {
        this.stc_parent_id = stc_parent_id;
    }

    public int getStc_parent_id() {
        return stc_parent_id;
    }

    public void setStc_state(int stc_state) {
        this.stc_state = stc_state;
    }

    public int getStc_state() {
        return stc_state;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStc_sort(int stc_sort) {
        this.stc_sort = stc_sort;
    }

    public int getStc_sort() {
        return stc_sort;
    }

}

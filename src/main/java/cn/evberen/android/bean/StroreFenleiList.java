/*
 * Serializable row for one store goods category, holding its id, name, parent id, state, owning
 * store id, sort value and goods count, with getters, setters and a toString for logging.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class StroreFenleiList implements Serializable {

    /**
     * stc_id : 1
     * stc_name : 电话卡
     * stc_parent_id : 0
     * stc_state : 1
     * store_id : 17
     * stc_sort : 0
     * goodsNum : 1
     */

    private int stc_id;
    private String stc_name;
    /**
     * The int fields default to 0 when absent from the source data; the sample above shows a
     * parent id of 0.
     */
    private int stc_parent_id;
    private int stc_state;
    private int store_id;
    private int stc_sort;
    /**
     * A stored count, not computed from any goods list here.
     */
    private int goodsNum;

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

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    

    /**
     * Builds one line of text with all seven fields and stc_name in single quotes; a null name
     * prints as 'null', e.g. StroreFenleiList{stc_id=1, stc_name='null', ...}.
     */
    @Override
    public String toString() {
        return "StroreFenleiList{" +
                "stc_id=" + stc_id +
                ", stc_name='" + stc_name + '\'' +
                ", stc_parent_id=" + stc_parent_id +
                ", stc_state=" + stc_state +
                ", store_id=" + store_id +
                ", stc_sort=" + stc_sort +
                ", goodsNum=" + goodsNum +
                '}';
    }
}

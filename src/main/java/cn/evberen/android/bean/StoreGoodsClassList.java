/*
 * Describes one goods category and adds a selectFlag, default false, next to the category fields.
 * It is Serializable, and every field has a plain setter and getter with no checks.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class StoreGoodsClassList implements Serializable {
    // 商品分类id
    private int stc_id = -1;
    // 商品分类名称
    private String stc_name;
    // 上级商品分类
    private int stc_parent_id;
    // 商品分类排序
    private double stc_sort;
    // 商品分类状态
    private int stc_state;
    // 所属店铺
    private int store_id;
    // 商品数量
    private int goodsNum;
    /**
     * selectFlag changes only through setSelectFlag. Because it is not transient, it is serialized
     * with the category data.
     */
    private boolean selectFlag = false;

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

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

    public void setStc_sort(double stc_sort) {
        this.stc_sort = stc_sort;
    }

    public double getStc_sort() {
        return stc_sort;
    }

}

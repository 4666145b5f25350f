/*
 * Describes one specification value with its own price, stock and selection flag, and is
 * Serializable. All its fields are primitives or Strings, so it serializes without any other type.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class GuigeSecondBean implements Serializable{

    /**
     * Starts false, so a new value is unselected until setCheck(true) is called.
     */
    private boolean  check;
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    //二级规格属性
    private  double  guige_price;

    /**
     * Stock defaults to 999 rather than 0, so a value whose stock is never set reads as 999; the
     * price defaults to 0.0.
     */
    private int  guige_kucun = 999;

    public double getGuige_price() {
        return guige_price;
    }

    public void setGuige_price(double guige_price) {
        this.guige_price = guige_price;
    }

    public int getGuige_kucun() {
        return guige_kucun;
    }

    public void setGuige_kucun(int guige_kucun) {
        this.guige_kucun = guige_kucun;
    }


    /**
     * These ids are plain ints that default to 0, and nothing here checks that sp_id matches the
     * sp_id of any GuigeBean.
     */
    private int sp_value_id;

    private String sp_value_name;

    private int sp_id;

    private int gc_id;

    private int store_id;

    private String sp_value_color;

    /**
     * An int here, while GuigeBean keeps sp_sort as text, so ordering values by this field
     * compares numbers rather than strings.
     */
    private int sp_value_sort;

    public int getSp_value_id() {
        return sp_value_id;
    }

    public void setSp_value_id(int sp_value_id) {
        this.sp_value_id = sp_value_id;
    }

    public String getSp_value_name() {
        return sp_value_name;
    }

    public void setSp_value_name(String sp_value_name) {
        this.sp_value_name = sp_value_name;
    }

    public int getSp_id() {
        return sp_id;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getSp_value_color() {
        return sp_value_color;
    }

    public void setSp_value_color(String sp_value_color) {
        this.sp_value_color = sp_value_color;
    }

    public int getSp_value_sort() {
        return sp_value_sort;
    }

    public void setSp_value_sort(int sp_value_sort) {
        this.sp_value_sort = sp_value_sort;
    }

}

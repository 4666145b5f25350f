/*
 * Describes a single spec value row with plain private fields and get/set pairs; it holds one
 * entry, not a collection. It is not Serializable, and no field is initialised, so ints start at 0
 * and strings at null.
 */
package cn.evberen.android.bean;

public class SpecValueList {
    /**
     * sp_value_id, sp_id and gc_id are independent int ids, and the class does nothing to tie them
     * together.
     */
    private int sp_value_id;
    private String sp_value_name;
    private int sp_id;
    private int gc_id;
    private int store_id;
    /**
     * sp_value_color is kept as a raw String, and no format is checked here.
     */
    private String sp_value_color;
    /**
     * sp_value_sort is only stored; nothing in this class orders values by it.
     */
    private int sp_value_sort;

    public void setSp_value_id(int sp_value_id) {
        this.sp_value_id = sp_value_id;
    }

    public int getSp_value_id() {
        return sp_value_id;
    }

    public void setSp_value_name(String sp_value_name) {
        this.sp_value_name = sp_value_name;
    }

    public String getSp_value_name() {
        return sp_value_name;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public int getSp_id() {
        return sp_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setSp_value_color(String sp_value_color) {
        this.sp_value_color = sp_value_color;
    }

    public String getSp_value_color() {
        return sp_value_color;
    }

    public void setSp_value_sort(int sp_value_sort) {
        this.sp_value_sort = sp_value_sort;
    }

    public int getSp_value_sort() {
        return sp_value_sort;
    }
}

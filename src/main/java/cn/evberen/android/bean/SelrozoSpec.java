package cn.evberen.android.bean;

/**
 * Plain data holder for a spec entry; every field starts at Java defaults (0 or null) until a
 * setter runs. It does not implement Serializable, so a SelrozoSpec cannot be placed inside a
 * SelrozoStore or any other object sent through Java serialization without that failing.
 */
public class SelrozoSpec {

    private int sp_id;
    private String sp_name;
    private int sp_sort;
    private int class_id;
    private String class_name;

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public int getSp_id() {
        return sp_id;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_sort(int sp_sort) {
        this.sp_sort = sp_sort;
    }

    public int getSp_sort() {
        return sp_sort;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_name() {
        return class_name;
    }
}

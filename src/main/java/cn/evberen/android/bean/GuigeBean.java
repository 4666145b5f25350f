/*
 * Holds one specification name for a store, with two independent selection flags.
 */
package cn.evberen.android.bean;

public class GuigeBean {

    private int sp_id;   //规格名称id

    private String sp_name;  //规格名称

    /**
     * Kept as text, so ordering by it as a string puts "10" before "9".
     */
    private String sp_sort;

    private int storeId;  //店铺id

    /**
     * check and checks are separate booleans, both false at first. Setting one never changes the
     * other, so callers must read the same flag they wrote.
     */
    private boolean check = false;

    public boolean isChecks() {
        return checks;
    }

    public void setChecks(boolean checks) {
        this.checks = checks;
    }

    private boolean checks = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getSp_id() {
        return sp_id;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public String getSp_name() {

        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getSp_sort() {
        return sp_sort;
    }

    public void setSp_sort(String sp_sort) {
        this.sp_sort = sp_sort;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

}

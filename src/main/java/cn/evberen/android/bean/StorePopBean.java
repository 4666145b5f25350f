/*
 * Holds store details for a popup: id, name, address, credit, description, phone and four display
 * strings, all private with accessors. Several accessors do not match their field names exactly:
 * run_timeStr goes through getRunTimestr and setRunTimestr, store_description through
 * getstore_description and setstore_description, and mansongStr through getMansongstr and
 * setMansongstr. Code that looks up properties by name must use these spellings.
 */
package cn.evberen.android.bean;

public class StorePopBean {

    private int store_id;
    private String store_name;
    private String store_address;
    /**
     * store_credit is a double here while StoreInfoHundredBean keeps store_credit as an int, so
     * copying from that class widens the value; for example, 4 becomes 4.0.
     */
    private double store_credit;
    private String store_description;
    private String store_phone;
    private String firstOrderYouhuiStr;
    private String mansongStr;
    private String run_timeStr;
    private String isPackageMallStr;
    public String getRunTimestr() {
        return run_timeStr;
    }

    public void setRunTimestr(String runTimestr) {
        // Assigns without this., which works because the parameter is named runTimestr and so does
        // not hide the field run_timeStr.
        run_timeStr = runTimestr;
    }


    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public double getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(double store_credit) {
        this.store_credit = store_credit;
    }
    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getstore_description() {
        return store_description;
    }

    public void setstore_description(String store_description) {
        this.store_description = store_description;
    }


    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone= store_phone;
    }

    public String getFirstOrderYouhuiStr() {
        return firstOrderYouhuiStr;
    }

    public void setFirstOrderYouhuiStr(String firstOrderYouhuiStr) {
        this.firstOrderYouhuiStr = firstOrderYouhuiStr;
    }


    public String getIsPackageMallStr() {
        return isPackageMallStr;
    }

    public void setIsPackageMallStr(String isPackageMallStr) {
        this.isPackageMallStr = isPackageMallStr;
    }

    public String getMansongstr() {
        return mansongStr;
    }

    public void setMansongstr(String mansongstr) {
        this.mansongStr = mansongstr;
    }
}

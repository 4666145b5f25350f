/*
 * Holds the same rule row as PackageMallList but adds storeId and mallflag, and takes id as an int
 * where that class uses a string. It is not Serializable.
 */
package cn.evberen.android.bean;

/**
 * Each field has a plain getter and setter; an unset int reads as 0.
 */
public class PackageMallListBean {

    /**
     * id : 21
     * packageMallPrice : 100.00
     * packageMallDis : 商家承担0.00
     * storeId : 9
     * mallflag : 1
     */

    private int id;
    /**
     * A string, so parse it before doing arithmetic.
     */
    private String packageMallPrice;
    private String packageMallDis;
    private int storeId;
    /**
     * Defaults to 0 when absent, the same value as an explicit 0.
     */
    private int mallflag;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPackageMallPrice(String packageMallPrice) {
        this.packageMallPrice = packageMallPrice;
    }

    public String getPackageMallPrice() {
        return packageMallPrice;
    }

    public void setPackageMallDis(String packageMallDis) {
        this.packageMallDis = packageMallDis;
    }

    public String getPackageMallDis() {
        return packageMallDis;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setMallflag(int mallflag) {
        this.mallflag = mallflag;
    }

    public int getMallflag() {
        return mallflag;
    }
}

/*
 * Holds an id, plus price and description strings, for one package entry, and supports copying
 * through clone.
 */
package cn.evberen.android.bean;

public class SellerPackageMallList implements Cloneable {
    private int id;
    private String packageMallPrice;
    private String packageMallDis;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageMallPrice() {
        return packageMallPrice;
    }

    public void setPackageMallPrice(String packageMallPrice) {
        this.packageMallPrice = packageMallPrice;
    }

    public String getPackageMallDis() {
        return packageMallDis;
    }

    public void setPackageMallDis(String packageMallDis) {
        this.packageMallDis = packageMallDis;
    }

    /**
     * super.clone makes a field-by-field copy; with one int and two immutable Strings, the copy
     * shares nothing mutable. The class implements Cloneable, so the catch branch, which would
     * leave the result null, is not reached.
     */
    @Override
    public Object clone() {
        SellerPackageMallList sellerPackageMallList = null;
        try{
            sellerPackageMallList = (SellerPackageMallList)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return sellerPackageMallList;
    }
}

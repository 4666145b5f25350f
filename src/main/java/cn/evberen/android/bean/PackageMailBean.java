/*
 * Holds the settings and state of a store's free-shipping offer: review flags and counts, prices,
 * subsidy values, several join flags and a list of SellerPackageMallList entries. Apart from one
 * public field, every value is private with its own getter and setter. Fields that are never set
 * keep Java defaults: 0, 0.0, false or null.
 */
package cn.evberen.android.bean;

import java.util.List;

public class PackageMailBean {
    private boolean examine;
    private String message;
    /**
     * Four ints declared on one line; each one defaults to 0 when unset.
     */
    private int storeId, examineNum, orderSubsidy,shopRule;
    private boolean verify;
    private double initPackagePrice;
    private double initPrice;
    /**
     * Three booleans declared on one line, each exposed through an isIf... getter that adds "is"
     * in front of the field name.
     */
    private boolean ifBaoYou, ifJoinBaoYou,  ifJoin;
    /**
     * The only public field, and it has no getter or setter; code reads and writes it directly.
     */
    public boolean joinState;
    private double subsidy;
    /**
     * Stays null until its setter is called; the getter returns the stored reference without
     * copying it.
     */
    private List<SellerPackageMallList> packageMallList;

    public int getShopRule() {
        return shopRule;
    }

    public void setShopRule(int shopRule) {
        this.shopRule = shopRule;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Because the field name already starts with "if", the getter reads isIfBaoYou, and a
     * bean-style reader sees the property as ifBaoYou.
     */
    public boolean isIfBaoYou() {
        return ifBaoYou;
    }

    public void setIfBaoYou(boolean ifBaoYou) {
        this.ifBaoYou = ifBaoYou;
    }

    public boolean isIfJoinBaoYou() {
        return ifJoinBaoYou;
    }

    public void setIfJoinBaoYou(boolean ifJoinBaoYou) {
        this.ifJoinBaoYou = ifJoinBaoYou;
    }

    public double getInitPackagePrice() {
        return initPackagePrice;
    }

    public void setInitPackagePrice(double initPackagePrice) {
        this.initPackagePrice = initPackagePrice;
    }

    public double getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(double initPrice) {
        this.initPrice = initPrice;
    }

    public boolean isIfJoin() {
        return ifJoin;
    }

    public void setIfJoin(boolean ifJoin) {
        this.ifJoin = ifJoin;
    }

    public double getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(double subsidy) {
        this.subsidy = subsidy;
    }


    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public boolean isExamine() {
        return examine;
    }

    public void setExamine(boolean examine) {
        this.examine = examine;
    }

    public List<SellerPackageMallList> getPackageMallList() {
        return packageMallList;
    }

    public void setPackageMallList(List<SellerPackageMallList> packageMallList) {
        this.packageMallList = packageMallList;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public void setExamineNum(int examineNum) {
        this.examineNum = examineNum;
    }

    public int getOrderSubsidy() {
        return orderSubsidy;
    }

    public void setOrderSubsidy(int orderSubsidy) {
        this.orderSubsidy = orderSubsidy;
    }
}

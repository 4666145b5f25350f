/*
 * Holds a store's descriptive details as plain String fields, each read and written only through
 * its own getter and setter. Nothing is parsed, derived or checked, so null, empty text or any
 * format passes through unchanged, and the code that fills an instance alone decides what each
 * field's text looks like.
 */
package com.drarilin.android.pojo;

/**
 * 店铺
 */
public class StorePO {

    //商城地址
    private String companyAddress;

    //分类名称
    private String storeClass;
    //分类ID的集合
    private String storeClassIds;
    //分类名称的集合
    private String storeClassName;

    //商家名称
    private String sellerName;
    //店铺名称
    private String storeName;

    //店铺ID
    private String scId;

    //配送方式
    private String deliveryMethod;
    //营业时间
    private String openTime;

    //联系人
    private String contactsName;
    //联系人电话
    private String contactsPhone;

    //商城地址 省市区
    private String mallAddresDetail;

    //微信
    private String wechat;

    public String getStoreClass() {
        return storeClass;
    }

    public void setStoreClass(String storeClass) {
        this.storeClass = storeClass;
    }

    /**
     * Returns the category ids as one String exactly as set; no splitting happens here, so the
     * separator format is whatever the caller stored.
     */
    public String getStoreClassIds() {
        return storeClassIds;
    }

    public void setStoreClassIds(String storeClassIds) {
        this.storeClassIds = storeClassIds;
    }

    /**
     * Kept apart from storeClass; no setter updates the other, so the two can disagree unless the
     * caller sets both.
     */
    public String getStoreClassName() {
        return storeClassName;
    }

    public void setStoreClassName(String storeClassName) {
        this.storeClassName = storeClassName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    /**
     * The store id is a String, so no numeric parsing or range check is applied.
     */
    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    /**
     * The phone number is stored as given, with no format or length check.
     */
    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    /**
     * Independent of companyAddress; setting one leaves the other untouched.
     */
    public String getMallAddresDetail() {
        return mallAddresDetail;
    }

    public void setMallAddresDetail(String mallAddresDetail) {
        this.mallAddresDetail = mallAddresDetail;
    }

    /**
     * Opening hours are free text and are never parsed into a time.
     */
    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}

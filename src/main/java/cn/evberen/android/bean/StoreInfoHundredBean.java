/*
 * Holds one store's profile: ids, name, address, description, phone, images, sales and fan counts,
 * a follow flag, several display strings, a show type and a distance. Most fields are private with
 * setters and getters, but store_desccredit, distance and halfPackage are public with no
 * accessors. The class is not Serializable and performs no computation or validation.
 */
package cn.evberen.android.bean;

public class StoreInfoHundredBean {

    private int fansNum;
    private int store_id;//商城 ID
    private String store_name;//商城名字
    private String area_info;//地区
    private String store_address;//地址
    /**
     * store_credit is an int while store_desccredit is a float, though both carry the same field
     * comment; a value such as 4.5 fits only store_desccredit, since an int keeps whole numbers.
     */
    private int store_credit;//描述相符综合评分
    public float store_desccredit;//描述相符综合评分
    private String store_description;//简介
    private String run_timeStr;//营业时间
    private String store_phone;//商城电话
    private String store_avatar;//商城 log
    private int store_sales;//总销量
    /**
     * store_bg_Url and store_avatar are plain strings, and no URL format is checked.
     */
    private String store_bg_Url;//商家商城背景Url
    private String mansongStr;//满就送活动信息
    private String firstOrderYouhuiStr;//首单优惠
    private String isPackageMallStr;//是否支持包装服务
    /**
     * business is reached only through isBusiness and setBusiness and defaults to false.
     */
    private boolean business;
    /**
     * Both isFocusonFlag and getFocusonFlag further down return focusonFlag, so either name reads
     * the same value; this method sits above the field it reads, which Java allows.
     */
    public boolean isFocusonFlag() {
        return focusonFlag;
    }

    /**
     * Any int is stored as given; values other than the two listed in the comment are not
     * rejected.
     */
    private int store_show_type;//店铺展示类型 0,默认 1，新版店铺展示

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    private boolean focusonFlag;//是否是关注状态
    /**
     * member_id reads 0 until setMember_id is called.
     */
    private int member_id;
    /**
     * distance is a String, so its number format and any unit come from whoever sets it.
     */
    public String distance;
    /**
     * halfPackage is an int, not a boolean, so a value such as 2 is stored unchanged.
     */
    public int halfPackage;//是否支持1元加包服务0 否 1是

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_credit(int store_credit) {
        this.store_credit = store_credit;
    }

    public int getStore_credit() {
        return store_credit;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    public String getStore_description() {
        return store_description;
    }

    public void setRun_timeStr(String run_timeStr) {
        this.run_timeStr = run_timeStr;
    }

    public String getRun_timeStr() {
        return run_timeStr;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public int getStore_sales() {
        return store_sales;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setStore_bg_Url(String store_bg_Url) {
        this.store_bg_Url = store_bg_Url;
    }

    public String getStore_bg_Url() {
        return store_bg_Url;
    }

    public void setMansongStr(String mansongStr) {
        this.mansongStr = mansongStr;
    }

    public String getMansongStr() {
        return mansongStr;
    }

    public void setFirstOrderYouhuiStr(String firstOrderYouhuiStr) {
        this.firstOrderYouhuiStr = firstOrderYouhuiStr;
    }

    public String getFirstOrderYouhuiStr() {
        return firstOrderYouhuiStr;
    }

    public void setIsPackageMallStr(String isPackageMallStr) {
        this.isPackageMallStr = isPackageMallStr;
    }

    public String getIsPackageMallStr() {
        return isPackageMallStr;
    }

    public void setStore_show_type(int store_show_type) {
        this.store_show_type = store_show_type;
    }

    public int getStore_show_type() {
        return store_show_type;
    }

    public void setFocusonFlag(boolean focusonFlag) {
        this.focusonFlag = focusonFlag;
    }

    public boolean getFocusonFlag() {
        return focusonFlag;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMember_id() {
        return member_id;
    }

}

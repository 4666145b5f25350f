/*
 * Holds the data for one store's home view: identity, address, coordinates, ratings and contact
 * fields, plus lists of recommended goods, related goods and coupons, a theme object and several
 * flags and counters tied to the package mall. It is a mutable value object whose private fields
 * are read and written only through direct getters and setters, with no derived values or
 * validation. List and object fields keep the exact reference passed in, so later changes to that
 * object are visible through the getter. No toString is declared, so the inherited Object version
 * prints only the class name and hash code.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class Store_HomeData implements Serializable {
    /**
     * Being Serializable, an instance serializes only if every object it references does too,
     * including the list implementations and the CommendGood, YouhuiBean and Themes objects; with
     * no declared serialVersionUID, any change to the fields also changes the computed one.
     */
    private int store_id;

    private String store_name;

    private int member_id;

    private String member_name;

    private int sc_id;

    private int province_id;

    private String area_info;

    private String store_address;

    private int store_state;

    private String store_close_info;

    private int store_sort;

    private String store_avatar;

    private String store_keywords;

    private String store_description;

    private boolean store_recommend;

    /**
     * store_credit, store_free_price and sendPrice are floats here, while StoreSettingBean keeps
     * the credit as int and those prices as doubles, so copying a double price into this class
     * needs an explicit cast.
     */
    private float store_credit;
    private int store_collect;//店铺关注数量

    private String store_stamp;

    private String store_printdesc;

    private int store_sales;

    private float store_free_price;

    private boolean bind_all_gc;
    private String mb_title_img;
    private String gui_id;

    private double longitude;
    private double latitude;
    private String areazone_areaid;
    private String area_province;
    private String area_city;
    private String area_district;
    private String area_town;
    private String run_time;
    private float sendPrice;
    private String activityStr;
    private String seller_name;
    private String store_phone;
    private String business_phone;
    private String store_time;
    private String sc_name;
    private String distance;
    private boolean focuson;
    /**
     * commendGood and goodList share the same element type but are separate fields; nothing here
     * copies one into the other.
     */
    private List<CommendGood> commendGood;

    private boolean _own_shop;//平台自营
    private boolean product;//商品包邮
    private boolean business;//精选商家

    private String bestMail;  //最优运费

    /**
     * flagPackageMall, joinPackageMall, packageMall and packageMallStr are four independent
     * fields; setting one leaves the others unchanged.
     */
    private int flagPackageMall;  // 是否已经加入分销商城
    private String tag;//标签名称

    private List<YouhuiBean> youhuiList;//优惠券实体类
    /**
     * goodsNum is set on its own, so it need not equal goodList.size(); neither setter updates the
     * other.
     */
    private int goodsNum;//关联商品总数

    private String packageMallStr;//加入或者移除分销商城
    private List<CommendGood> goodList;//关联商品列表

    /**
     * isPopular is an int rather than a boolean, read through getIsPopular, and this class places
     * no limit on its values.
     */
    private int isPopular;

    /**
     * These accessors and the joinPackageMall pair below use fields declared later in the class
     * body, which Java allows.
     */
    public String getSelrozoRecomBanner() {
        return selrozoRecomBanner;
    }

    public void setSelrozoRecomBanner(String selrozoRecomBanner) {
        this.selrozoRecomBanner = selrozoRecomBanner;
    }

    public int getIsPopular() {
        return isPopular;
    }

    public void setIsPopular(int isPopular) {
        this.isPopular = isPopular;
    }

    public int getJoinPackageMall() {
        return joinPackageMall;
    }

    public void setJoinPackageMall(int joinPackageMall) {
        this.joinPackageMall = joinPackageMall;
    }

    private String selrozoRecomBanner;

    private int joinPackageMall;

    public String getPackageMallStr() {
        return packageMallStr;
    }

    public void setPackageMallStr(String packageMallStr) {
        this.packageMallStr = packageMallStr;
    }

    public List<CommendGood> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<CommendGood> goodList) {
        this.goodList = goodList;
    }

    //主题
    private Themes theme;

    /**
     * Returns the same Themes object that was set, so changes made through the returned reference
     * affect this bean.
     */
    public Themes getTheme() {
        return theme;
    }

    public void setTheme(Themes theme) {
        this.theme = theme;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns null until setYouhuiList is called, since no list is created by default; the same
     * holds for every List field here.
     */
    public List<YouhuiBean> getYouhuiList() {
        return youhuiList;
    }

    public void setYouhuiList(List<YouhuiBean> youhuiList) {
        this.youhuiList = youhuiList;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getStore_state() {
        return store_state;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return this.store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMember_id() {
        return this.member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_name() {
        return this.member_name;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public int getSc_id() {
        return this.sc_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getProvince_id() {
        return this.province_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getArea_info() {
        return this.area_info;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_address() {
        return this.store_address;
    }

    public void setStore_close_info(String store_close_info) {
        this.store_close_info = store_close_info;
    }

    public String getStore_close_info() {
        return this.store_close_info;
    }

    public void setStore_sort(int store_sort) {
        this.store_sort = store_sort;
    }

    public int getStore_sort() {
        return this.store_sort;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_avatar() {
        return this.store_avatar;
    }

    public void setStore_keywords(String store_keywords) {
        this.store_keywords = store_keywords;
    }

    public String getStore_keywords() {
        return this.store_keywords;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    public String getStore_description() {
        return this.store_description;
    }

    public void setStore_recommend(boolean store_recommend) {
        this.store_recommend = store_recommend;
    }

    /**
     * Boolean flags here are read through get-prefixed methods such as getStore_recommend,
     * getFocuson and get_own_shop, unlike the is-prefixed getters of StoreSettingBean;
     * isPackageMall is the one is-prefixed getter in this class.
     */
    public boolean getStore_recommend() {
        return this.store_recommend;
    }

    public void setStore_credit(float store_credit) {
        this.store_credit = store_credit;
    }

    public float getStore_credit() {
        return this.store_credit;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public int getStore_collect() {
        return this.store_collect;
    }

    public void setStore_stamp(String store_stamp) {
        this.store_stamp = store_stamp;
    }

    public String getStore_stamp() {
        return this.store_stamp;
    }

    public void setStore_printdesc(String store_printdesc) {
        this.store_printdesc = store_printdesc;
    }

    public String getStore_printdesc() {
        return this.store_printdesc;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public int getStore_sales() {
        return this.store_sales;
    }

    public void setStore_free_price(int store_free_price) {
        this.store_free_price = store_free_price;
    }

    public float getStore_free_price() {
        return this.store_free_price;
    }

    public void setBind_all_gc(boolean bind_all_gc) {
        this.bind_all_gc = bind_all_gc;
    }

    public boolean getBind_all_gc() {
        return this.bind_all_gc;
    }

    public void setMb_title_img(String mb_title_img) {
        this.mb_title_img = mb_title_img;
    }

    public String getMb_title_img() {
        return this.mb_title_img;
    }

    public void setGui_id(String gui_id) {
        this.gui_id = gui_id;
    }

    public String getGui_id() {
        return this.gui_id;
    }

    /**
     * Coordinates default to 0.0 and are stored without range checks.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setAreazone_areaid(String areazone_areaid) {
        this.areazone_areaid = areazone_areaid;
    }

    public String getAreazone_areaid() {
        return this.areazone_areaid;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getArea_province() {
        return this.area_province;
    }

    public void setArea_city(String area_city) {
        this.area_city = area_city;
    }

    public String getArea_city() {
        return this.area_city;
    }

    public void setArea_district(String area_district) {
        this.area_district = area_district;
    }

    public String getArea_district() {
        return this.area_district;
    }

    public void setArea_town(String area_town) {
        this.area_town = area_town;
    }

    public String getArea_town() {
        return this.area_town;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public String getRun_time() {
        return this.run_time;
    }

    public void setSendPrice(int sendPrice) {
        this.sendPrice = sendPrice;
    }

    public float getSendPrice() {
        return this.sendPrice;
    }

    public void setActivityStr(String activityStr) {
        this.activityStr = activityStr;
    }

    public String getActivityStr() {
        return this.activityStr;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_name() {
        return this.seller_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getStore_phone() {
        return this.store_phone;
    }

    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }

    public String getBusiness_phone() {
        return this.business_phone;
    }

    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }

    public String getStore_time() {
        return this.store_time;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getSc_name() {
        return this.sc_name;
    }

    /**
     * distance is kept as a String, so numeric comparison requires parsing and must allow for
     * null.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setFocuson(boolean focuson) {
        this.focuson = focuson;
    }

    public boolean getFocuson() {
        return this.focuson;
    }

    /**
     * Stores the caller's list reference as is; null is accepted, and getCommendGood then returns
     * null.
     */
    public void setCommendGood(List<CommendGood> commendGood) {
        this.commendGood = commendGood;
    }

    public List<CommendGood> getCommendGood() {
        return this.commendGood;
    }

    public void set_own_shop(boolean _own_shop) {
        this._own_shop = _own_shop;
    }

    public boolean get_own_shop() {
        return this._own_shop;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

    public boolean getProduct() {
        return this.product;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public boolean getBusiness() {
        return this.business;
    }


    /**
     * bestMail is a String, so any amount it carries must be parsed before arithmetic.
     */
    public String getBestMail() {
        return bestMail;
    }

    public void setBestMail(String bestMail) {
        this.bestMail = bestMail;
    }


// 分销商城

    public int getFlagPackageMall() {
        return flagPackageMall;
    }

    public void setFlagPackageMall(int flagPackageMall) {
        this.flagPackageMall = flagPackageMall;
    }

    public boolean isPackageMall() {
        return packageMall;
    }

    public void setPackageMall(boolean packageMall) {
        this.packageMall = packageMall;
    }

    /**
     * packageMall is declared after its accessors, which Java resolves regardless of position; it
     * starts as false.
     */
    private boolean packageMall;


    /**
     * newGoodsPrice and newDiscountPrice are doubles, unlike the float prices above; nothing here
     * relates the two or computes a discount from them, and both default to 0.0.
     */
    private double newGoodsPrice;
    private double newDiscountPrice;

    public double getNewGoodsPrice() {
        return newGoodsPrice;
    }

    public void setNewGoodsPrice(double newGoodsPrice) {
        this.newGoodsPrice = newGoodsPrice;
    }

    public double getNewDiscountPrice() {
        return newDiscountPrice;
    }

    public void setNewDiscountPrice(double newDiscountPrice) {
        this.newDiscountPrice = newDiscountPrice;
    }
}

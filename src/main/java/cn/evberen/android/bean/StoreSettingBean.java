/*
 * Holds one store's settings as a flat, mutable value object: identity and category ids, address
 * and region names, coordinates, ratings, prices and fees, images, phone numbers and a set of
 * boolean promotion flags. Each field is private and reached through a getter and setter pair that
 * returns or assigns the value with no validation or conversion, so callers fill it field by field
 * in any order. Unset fields keep Java defaults: 0 for int, 0.0 for double, false for boolean and
 * null for String. toString is the only method with logic, rendering every field into one line.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * 商家基本商店设置
 */
public class StoreSettingBean implements Serializable {

    /**
     * Because the class is Serializable with no declared serialVersionUID, Java computes one from
     * the class shape, so adding, removing or retyping any field changes it and previously
     * serialized instances fail to load with InvalidClassException. Ids such as this one are
     * primitive int, so a store whose id was never set reads as 0, which cannot be told apart from
     * a real id of 0.
     */
    private int store_id;

    private String store_name;

    private int member_id;

    private String member_name;

    /**
     * gc_id and sc_id are plain ints with no link to the name fields gc_Name and sc_name; setting
     * an id does not update its name, so callers must keep each pair consistent themselves.
     */
    private int gc_id;

    private int sc_id;

    private int province_id;

    private String area_info;

    private String store_address;

    /**
     * store_state is a bare int with no named constants or checks in this class, so any int is
     * accepted and returned unchanged.
     */
    private int store_state;

    private String store_close_info;

    private int store_sort;

    private String store_avatar;

    private String store_keywords;

    private String store_description;

    /**
     * Boolean fields start as false, so a flag that is never set reads as off rather than unknown.
     */
    private boolean store_recommend;

    /**
     * store_credit is an int while the three detailed scores below are doubles, so toString prints
     * them differently, for example store_credit=4 but store_desccredit=4.0.
     */
    private int store_credit;

    private double store_desccredit;

    private double store_servicecredit;

    private double store_deliverycredit;

    private int store_collect;

    private String store_stamp;

    private String store_printdesc;

    private int store_sales;

    /**
     * Money-like values here, such as store_free_price, sendPrice, packagingFee and
     * firstOrderYouhui, are binary doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004;
     * round or convert before showing or comparing amounts.
     */
    private double store_free_price;

    private boolean bind_all_gc;

    private String gc_Name;

    private String mb_title_img;
    /**
     * gui_id is a String although the other ids in this class are ints, so it must be compared
     * with equals rather than ==.
     */
    private String gui_id;

    /**
     * Longitude and latitude default to 0.0, which is itself a valid point, so an unset position
     * cannot be told apart from coordinates 0,0 by these fields alone.
     */
    private double longitude;
    private double latitude;
    /**
     * Region data is held both as areazone_areaid and as four separate name strings; nothing in
     * this class derives one from the others.
     */
    private String areazone_areaid;
    private String area_province;
    private String area_city;
    private String area_district;
    private String area_town;
    private String run_time;
    private double sendPrice;
    private String activityStr;
    private String seller_name;
    private String store_phone;
    private String business_phone;
    private String store_time;
    private double packagingFee;
    private String businessLicense;

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * getIdCard and setIdCard use the idCard field declared further down; Java resolves fields
     * anywhere in the class body, so declaration order has no effect here.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private String idCard;
    private int packageMallDis;
    private double firstOrderYouhui;
    private String activityInfo;
    /**
     * The accessors getEvalutaeNum and setEvalutaeNum repeat this exact spelling, so renaming the
     * field means renaming them too.
     */
    private int evalutaeNum;
    private String sc_name;
    /**
     * distance is stored as a String, not a number, so sorting or comparing stores by distance
     * needs parsing first, and it is null when never set.
     */
    private String distance;
    private boolean focuson;
    /**
     * commendGood is a single String here, while Store_HomeData has a field of the same name
     * holding a List of CommendGood, so values cannot be copied directly between the two classes.
     */
    private String commendGood;

    private boolean _own_shop;// 是否是平台自营店
    private boolean business;// 精选商家
    private boolean tejia;// 特价
    private boolean live;


    private boolean product;//商品包邮
    private boolean packageMall; //   已经加入分销商城
    private boolean firstOrder;  //  首单优惠
    private boolean mansong;

    private String storesImg;
    private String storesInImg;

    private int qualification;  //资质

    public String getStoresImg() {
        return storesImg;
    }

    public void setStoresImg(String storesImg) {
        this.storesImg = storesImg;
    }

    public String getStoresInImg() {
        return storesInImg;
    }

    public void setStoresInImg(String storesInImg) {
        this.storesInImg = storesInImg;
    }


    public int getQualification() {
        return qualification;
    }

    public void setQualification(int qualification) {
        this.qualification = qualification;
    }

    /**
     * Accessors return or assign the field directly with no null checks; a String setter accepts
     * null and numeric setters accept any value of their type.
     */
    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public String getStore_keywords() {
        return store_keywords;
    }

    public void setStore_keywords(String store_keywords) {
        this.store_keywords = store_keywords;
    }

    public int getStore_state() {
        return store_state;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    /**
     * Builds the result by plain concatenation: numeric and boolean fields appear bare, String
     * fields are wrapped in single quotes, and a null String shows as 'null'. For example, with
     * only store_id 7 and store_name Shop set, the result begins StoreSettingBean{store_id=7,
     * store_name='Shop', member_id=0, member_name='null', gc_id=0 and ends with
     * storesInImg='null'}. The printed order differs from declaration order, and a newly added
     * field appears only if a line is added here.
     */
    @Override
    public String toString() {
        return "StoreSettingBean{" +
                "store_id=" + store_id +
                ", store_name='" + store_name + '\'' +
                ", member_id=" + member_id +
                ", member_name='" + member_name + '\'' +
                ", gc_id=" + gc_id +
                ", sc_id=" + sc_id +
                ", province_id=" + province_id +
                ", area_info='" + area_info + '\'' +
                ", store_address='" + store_address + '\'' +
                ", store_state=" + store_state +
                ", store_close_info='" + store_close_info + '\'' +
                ", store_sort=" + store_sort +
                ", store_avatar='" + store_avatar + '\'' +
                ", store_keywords='" + store_keywords + '\'' +
                ", store_description='" + store_description + '\'' +
                ", store_recommend=" + store_recommend +
                ", store_credit=" + store_credit +
                ", store_desccredit=" + store_desccredit +
                ", store_servicecredit=" + store_servicecredit +
                ", store_deliverycredit=" + store_deliverycredit +
                ", store_collect=" + store_collect +
                ", store_stamp='" + store_stamp + '\'' +
                ", store_printdesc='" + store_printdesc + '\'' +
                ", store_sales=" + store_sales +
                ", store_free_price=" + store_free_price +
                ", bind_all_gc=" + bind_all_gc +
                ", gc_Name='" + gc_Name + '\'' +
                ", mb_title_img='" + mb_title_img + '\'' +
                ", gui_id='" + gui_id + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", areazone_areaid='" + areazone_areaid + '\'' +
                ", area_province='" + area_province + '\'' +
                ", area_city='" + area_city + '\'' +
                ", area_district='" + area_district + '\'' +
                ", area_town='" + area_town + '\'' +
                ", run_time='" + run_time + '\'' +
                ", sendPrice=" + sendPrice +
                ", activityStr='" + activityStr + '\'' +
                ", seller_name='" + seller_name + '\'' +
                ", store_phone='" + store_phone + '\'' +
                ", business_phone='" + business_phone + '\'' +
                ", store_time='" + store_time + '\'' +
                ", packagingFee=" + packagingFee +
                ", packageMallDis=" + packageMallDis +
                ", firstOrderYouhui=" + firstOrderYouhui +
                ", activityInfo='" + activityInfo + '\'' +
                ", evalutaeNum=" + evalutaeNum +
                ", sc_name='" + sc_name + '\'' +
                ", distance='" + distance + '\'' +
                ", focuson=" + focuson +
                ", commendGood='" + commendGood + '\'' +
                ", live=" + live +
                ", _own_shop=" + _own_shop +
                ", business=" + business +
                ", tejia=" + tejia +
                ", product=" + product +
                ", packageMall=" + packageMall +
                ", firstOrder=" + firstOrder +
                ", mansong=" + mansong +
                ", qualification=" + qualification +
                ", businessLicense='" + businessLicense + '\'' +
                ", idCard='" + idCard + '\'' +
                ", storesImg='" + storesImg + '\'' +
                ", storesInImg='" + storesInImg + '\'' +
                '}';
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public int getStore_sort() {
        return store_sort;
    }

    public void setStore_sort(int store_sort) {
        this.store_sort = store_sort;
    }

    public String getStore_close_info() {
        return store_close_info;
    }

    public void setStore_close_info(String store_close_info) {
        this.store_close_info = store_close_info;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_description() {
        return store_description;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    public int getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(int store_credit) {
        this.store_credit = store_credit;
    }

    /**
     * Boolean getters in this class use the is prefix, such as isStore_recommend, while their
     * setters keep the set prefix.
     */
    public boolean isStore_recommend() {
        return store_recommend;
    }

    public void setStore_recommend(boolean store_recommend) {
        this.store_recommend = store_recommend;
    }

    public double getStore_servicecredit() {
        return store_servicecredit;
    }

    public void setStore_servicecredit(double store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }

    public int getStore_sales() {
        return store_sales;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public String getGc_Name() {
        return gc_Name;
    }

    public void setGc_Name(String gc_Name) {
        this.gc_Name = gc_Name;
    }

    public String getStore_stamp() {
        return store_stamp;
    }

    public void setStore_stamp(String store_stamp) {
        this.store_stamp = store_stamp;
    }

    public double getStore_deliverycredit() {
        return store_deliverycredit;
    }

    public void setStore_deliverycredit(double store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }

    public double getStore_desccredit() {
        return store_desccredit;
    }

    public void setStore_desccredit(double store_desccredit) {
        this.store_desccredit = store_desccredit;
    }

    public int getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public String getStore_printdesc() {
        return store_printdesc;
    }

    public void setStore_printdesc(String store_printdesc) {
        this.store_printdesc = store_printdesc;
    }

    public double getStore_free_price() {
        return store_free_price;
    }

    public void setStore_free_price(double store_free_price) {
        this.store_free_price = store_free_price;
    }

    public boolean isBind_all_gc() {
        return bind_all_gc;
    }

    public void setBind_all_gc(boolean bind_all_gc) {
        this.bind_all_gc = bind_all_gc;
    }

    public String getMb_title_img() {
        return mb_title_img;
    }

    public void setMb_title_img(String mb_title_img) {
        this.mb_title_img = mb_title_img;
    }

    public String getGui_id() {
        return gui_id;
    }

    public void setGui_id(String gui_id) {
        this.gui_id = gui_id;
    }

    /**
     * Coordinates are stored exactly as given; no check limits them to valid degree ranges.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAreazone_areaid() {
        return areazone_areaid;
    }

    public void setAreazone_areaid(String areazone_areaid) {
        this.areazone_areaid = areazone_areaid;
    }

    public String getArea_province() {
        return area_province;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getArea_city() {
        return area_city;
    }

    public void setArea_city(String area_city) {
        this.area_city = area_city;
    }

    public String getArea_district() {
        return area_district;
    }

    public void setArea_district(String area_district) {
        this.area_district = area_district;
    }

    public String getArea_town() {
        return area_town;
    }

    public void setArea_town(String area_town) {
        this.area_town = area_town;
    }

    public String getRun_time() {
        return run_time;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public double getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(double sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getActivityStr() {
        return activityStr;
    }

    public void setActivityStr(String activityStr) {
        this.activityStr = activityStr;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public double getPackagingFee() {
        return packagingFee;
    }

    public void setPackagingFee(double packagingFee) {
        this.packagingFee = packagingFee;
    }

    public String getStore_time() {
        return store_time;
    }

    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getBusiness_phone() {
        return business_phone;
    }

    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }

    /**
     * packageMallDis is an int, unlike the double-valued fees and discounts around it, so it
     * cannot hold a fractional part.
     */
    public int getPackageMallDis() {
        return packageMallDis;
    }

    public void setPackageMallDis(int packageMallDis) {
        this.packageMallDis = packageMallDis;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public boolean isTejia() {
        return tejia;
    }

    public void setTejia(boolean tejia) {
        this.tejia = tejia;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isFocuson() {
        return focuson;
    }

    public void setFocuson(boolean focuson) {
        this.focuson = focuson;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getEvalutaeNum() {
        return evalutaeNum;
    }

    public void setEvalutaeNum(int evalutaeNum) {
        this.evalutaeNum = evalutaeNum;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public double getFirstOrderYouhui() {
        return firstOrderYouhui;
    }

    public void setFirstOrderYouhui(double firstOrderYouhui) {
        this.firstOrderYouhui = firstOrderYouhui;
    }

    public String getCommendGood() {
        return commendGood;
    }

    public void setCommendGood(String commendGood) {
        this.commendGood = commendGood;
    }

    /**
     * Reads the _own_shop flag; the field's leading underscore carries into both is_own_shop and
     * set_own_shop.
     */
    public boolean is_own_shop() {
        return _own_shop;
    }

    public void set_own_shop(boolean _own_shop) {
        this._own_shop = _own_shop;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public boolean isPackageMall() {
        return packageMall;
    }

    public void setPackageMall(boolean packageMall) {
        this.packageMall = packageMall;
    }

    public boolean isFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(boolean firstOrder) {
        this.firstOrder = firstOrder;
    }

    public boolean isMansong() {
        return mansong;
    }

    public void setMansong(boolean mansong) {
        this.mansong = mansong;
    }

    public boolean isProduct() {
        return product;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

}

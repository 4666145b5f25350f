/*
 * Carries one store's profile, location, ratings, promotion flags, live-stream addresses and
 * related lists as plain private fields, with a getter and a setter for each and no logic between
 * them. Callers fill an instance through the setters and read it back through the getters. Nothing
 * is validated, so fields never set stay at 0, false or null, except business, which starts true.
 * The list fields hold whatever reference the caller passes, so the store and the caller share the
 * same list. Java serialization writes every field below, including those declared after the first
 * accessors.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Plain data holder for one store. Because it implements Serializable, every object reachable from
 * its fields must also be serializable when it is written out. That includes the SelrozoGoods,
 * YouhuiBean and PackageMallList elements of its lists; otherwise writing it throws
 * NotSerializableException. No serialVersionUID is declared, so changing the fields changes the
 * computed one and breaks reading back instances saved before the change.
 */
public class SelrozoStore implements Serializable{

    /**
     * No field here or in the second block near the area fields is transient or static, so default
     * serialization writes all of them; where a field is declared in the class has no effect on
     * whether it is written.
     */
    private int halfPackage;
    private int qualification;
    private int member_id;
    private String member_name;
    private int sc_id;
    /**
     * The money amounts here (sendPrice, store_free_price, orderAmount, available_predeposit) are
     * binary doubles, so decimal values are held approximately: adding 0.1 and 0.2 gives
     * 0.30000000000000004. Sums and equality checks on them should allow a small tolerance, or
     * convert to BigDecimal first.
     */
    private double sendPrice;
    private String activityStr;
    private int store_id;
    private String store_name;
    /**
     * The accessors for this field are isProduct() and setProduct(boolean), so bean-style
     * introspection reports a property named product, not isProduct.
     */
    private boolean isProduct;
    private String distance;
    /**
     * Stored by reference: getCommendGood hands back this same list, so adding or removing
     * elements through it changes this store's contents. It is null until setCommendGood runs.
     */
    private List<SelrozoGoods> commendGood;
    private String seller_name;
    private String store_phone;
    private String business_phone;
    private String store_time;
    /**
     * The only field with an initializer, so a new instance reports isBusiness() as true until
     * setBusiness(false) is called, while every other boolean starts false. Java deserialization
     * does not rerun this initializer; it restores whatever value was saved.
     */
    private boolean business = true;
    private boolean focuson;
    /**
     * The three credit scores are floats, unlike the double prices, so a score of 4.8 is held as
     * 4.8f and becomes 4.800000190734863 when widened to a double.
     */
    private float store_desccredit;
    private float store_servicecredit;
    private float store_deliverycredit;
    private int gc_id;
    private String gc_Name;
    private String run_time;
    private int store_sales;
    /**
     * Like commendGood, kept as the caller's own list with no copy and no null check, so a null
     * passed to the setter is returned as null by the getter.
     */
    private List<YouhuiBean> youhuiList;
    private boolean store_recommend;
    private double store_free_price;
    private int fansNum;
    private int nowOrderNum;
    private double orderAmount;
    private double available_predeposit;
    private int goodsNum;
    private boolean mansong;
    private boolean tejia;
    private boolean live;
    private String live_id;
    private String pullFlowFlv;
    private String pullFlowRtmp;
    private String pullFlowM3u8;
    private int firstOrderYouhui;
    private int packageMallDis;
    /**
     * packageMall, flagPackageMall, joinPackageMall, packageMallDis and packageMallStr are
     * separate fields. Setting one never updates the others, so any consistency between them is
     * kept by whoever calls the setters.
     */
    private boolean packageMall;
    private String joinin_message;
    private boolean firstOrder;
    private String packageMallStr;
    /**
     * Shared with the caller like the other lists. When the store is serialized, a null list is
     * written as null, while a non-null list has each element written in turn.
     */
    private List<PackageMallList> packageMallList;
    private int flagPackageMall;
    private String bestMail;//最优物流
    private boolean is_own_shop;//是否平台自营
    private int joinPackageMall;
    private int autoHand;

    /**
     * Each getter returns its field unchanged, and each setter overwrites its field without
     * checks, so a negative count, an empty string or a null list is stored exactly as given.
     */
    public int getHalfPackage() {
        return halfPackage;
    }

    public void setHalfPackage(int halfPackage) {
        this.halfPackage = halfPackage;
    }

    public int getQualification() {
        return qualification;
    }

    public void setQualification(int qualification) {
        this.qualification = qualification;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_Name() {
        return gc_Name;
    }

    public void setGc_Name(String gc_Name) {
        this.gc_Name = gc_Name;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getPullFlowFlv() {
        return pullFlowFlv;
    }

    public void setPullFlowFlv(String pullFlowFlv) {
        this.pullFlowFlv = pullFlowFlv;
    }

    public String getPullFlowRtmp() {
        return pullFlowRtmp;
    }

    public void setPullFlowRtmp(String pullFlowRtmp) {
        this.pullFlowRtmp = pullFlowRtmp;
    }

    public String getPullFlowM3u8() {
        return pullFlowM3u8;
    }

    public void setPullFlowM3u8(String pullFlowM3u8) {
        this.pullFlowM3u8 = pullFlowM3u8;
    }

    public int getFirstOrderYouhui() {
        return firstOrderYouhui;
    }

    public void setFirstOrderYouhui(int firstOrderYouhui) {
        this.firstOrderYouhui = firstOrderYouhui;
    }

    public int getPackageMallDis() {
        return packageMallDis;
    }

    public void setPackageMallDis(int packageMallDis) {
        this.packageMallDis = packageMallDis;
    }

    public boolean isPackageMall() {
        return packageMall;
    }

    public void setPackageMall(boolean packageMall) {
        this.packageMall = packageMall;
    }

    public String getJoinin_message() {
        return joinin_message;
    }

    public void setJoinin_message(String joinin_message) {
        this.joinin_message = joinin_message;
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

    public boolean isTejia() {
        return tejia;
    }

    public void setTejia(boolean tejia) {
        this.tejia = tejia;
    }

    /**
     * The default serialVersionUID hash covers more than fields: it also includes non-private
     * methods and constructors. Adding even one more public getter therefore makes earlier
     * serialized bytes fail to load with InvalidClassException.
     */
    private String sc_name;
    private String store_avatar;
    /**
     * Coordinates are raw doubles with no range check. Swapped or out-of-range values are kept as
     * given, and setting them never recomputes distance.
     */
    private double longitude;
    private double latitude;
    private int province_id;
    private String area_info;
    private String store_address;
    private int store_state;
    private String store_close_info;
    private int store_sort;
    private String store_keywords;
    private String store_description;
    private int store_credit; //好评
    private int store_collect; //店铺收藏
    private String store_stamp;
    private String store_printdesc;
    private boolean bind_all_gc; //经营范围
    private String mb_title_img; // 手机端店铺专题

    private String area_province;
    private String area_city;
    private String area_district;
    private String area_town;
    /**
     * Held as a String, unlike the int province_id, so an identifier with leading zeros keeps
     * them; an int would turn 007 into 7.
     */
    private String areazone_areaid; //配送区域编号

    private String gui_id; //公众号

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

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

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

    public int getStore_sales() {
        return store_sales;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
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

    public int getStore_state() {
        return store_state;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public String getStore_close_info() {
        return store_close_info;
    }

    public void setStore_close_info(String store_close_info) {
        this.store_close_info = store_close_info;
    }

    public int getStore_sort() {
        return store_sort;
    }

    public void setStore_sort(int store_sort) {
        this.store_sort = store_sort;
    }

    public String getStore_keywords() {
        return store_keywords;
    }

    public void setStore_keywords(String store_keywords) {
        this.store_keywords = store_keywords;
    }

    public String getStore_description() {
        return store_description;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    public boolean isStore_recommend() {
        return store_recommend;
    }

    public void setStore_recommend(boolean store_recommend) {
        this.store_recommend = store_recommend;
    }

    public int getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(int store_credit) {
        this.store_credit = store_credit;
    }

    public int getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public String getStore_stamp() {
        return store_stamp;
    }

    public void setStore_stamp(String store_stamp) {
        this.store_stamp = store_stamp;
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

    /**
     * This getter is named after the field itself rather than isIs_own_shop, so callers write
     * store.is_own_shop(), while the setter uses the usual setIs_own_shop form.
     */
    public boolean is_own_shop() {
        return is_own_shop;
    }

    public void setIs_own_shop(boolean is_own_shop) {
        this.is_own_shop = is_own_shop;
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

    public List<YouhuiBean> getYouhuiList() {
        return youhuiList;
    }

    /**
     * Stores the passed reference directly. Replacing the list later through this setter does not
     * affect a list a caller obtained earlier from getYouhuiList.
     */
    public void setYouhuiList(List<YouhuiBean> youhuiList) {
        this.youhuiList = youhuiList;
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

    public boolean isProduct() {
        return isProduct;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }

    /**
     * A String supplied already formatted by the caller. This class never derives it from
     * longitude and latitude, so it can disagree with them if only one side is updated.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<SelrozoGoods> getCommendGood() {
        return commendGood;
    }

    /**
     * Later changes to the passed list show through this store, because no copy is taken.
     */
    public void setCommendGood(List<SelrozoGoods> commendGood) {
        this.commendGood = commendGood;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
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

    public String getStore_time() {
        return store_time;
    }

    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }


    /**
     * Reads the field that starts true, so a store built without calling setBusiness reports true
     * here.
     */
    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public boolean isFocuson() {
        return focuson;
    }

    public void setFocuson(boolean focuson) {
        this.focuson = focuson;
    }

    public float getStore_desccredit() {
        return store_desccredit;
    }

    public void setStore_desccredit(float store_desccredit) {
        this.store_desccredit = store_desccredit;
    }

    public float getStore_servicecredit() {
        return store_servicecredit;
    }

    public void setStore_servicecredit(float store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }

    public float getStore_deliverycredit() {
        return store_deliverycredit;
    }

    public void setStore_deliverycredit(float store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getNowOrderNum() {
        return nowOrderNum;
    }

    public void setNowOrderNum(int nowOrderNum) {
        this.nowOrderNum = nowOrderNum;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    /**
     * This int overload widens its argument to double, so setOrderAmount(5) stores 5.0. A double
     * argument resolves to the other overload below. A long argument also goes there, because long
     * widens to double but not to int.
     */
    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getAvailable_predeposit() {
        return available_predeposit;
    }

    public void setAvailable_predeposit(double available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    /**
     * Keeps fractional amounts such as 12.5 as given. Both overloads write the same field, so
     * whichever runs last decides the value getOrderAmount returns.
     */
    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPackageMallStr() {
        return packageMallStr;
    }

    public void setPackageMallStr(String packageMallStr) {
        this.packageMallStr = packageMallStr;
    }

    public List<PackageMallList> getPackageMallList() {
        return packageMallList;
    }

    /**
     * The list and every PackageMallList inside it are written along with the store, so the whole
     * list must be serializable at the moment the store is saved.
     */
    public void setPackageMallList(List<PackageMallList> packageMallList) {
        this.packageMallList = packageMallList;
    }

    public int getFlagPackageMall() {
        return flagPackageMall;
    }

    /**
     * An int flag with no allowed range enforced, so any value a caller passes, including
     * negatives, is stored.
     */
    public void setFlagPackageMall(int flagPackageMall) {
        this.flagPackageMall = flagPackageMall;
    }

    public String getBestMail() {
        return bestMail;
    }

    public void setBestMail(String bestMail) {
        this.bestMail = bestMail;
    }

    public int getAutoHand() {
        return autoHand;
    }

    /**
     * Stored as an int with no check, so zero is indistinguishable from never having been set.
     */
    public void setAutoHand(int autoHand) {
        this.autoHand = autoHand;
    }

    public int getJoinPackageMall() {
        return joinPackageMall;
    }

    /**
     * Does not touch packageMall or flagPackageMall; a caller switching the package-mall state
     * updates each of them separately.
     */
    public void setJoinPackageMall(int joinPackageMall) {
        this.joinPackageMall = joinPackageMall;
    }
}

/*
 * Holds one product's detail as a mutable, serializable data object. It carries prices and
 * group-buy values, store info, category ids and names, spec, stock and sales counts, location,
 * media and several nested lists. Each private field has a plain getter and setter that read or
 * replace it with no checks or conversion, while a few public fields are read and written
 * directly. Unset values keep their field defaults: the list fields start as empty lists except
 * imageOrVideo, which stays null, and evaluation_avg starts at 100.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class NewGoodsDetail implements Serializable {
    private boolean business;
    /**
     * Starts at 0.0, the same as an unset double, so a stored 0.0 cannot tell an absent promotion
     * price apart from one set to zero.
     */
    private double goods_promotion_price= 0.0;
    //拼团价格，优惠金额
    private double pintuanPrice,price_discount;
    private String pintuanStr;
    private int pintuanOrderNum;
    //店铺ID，店铺名称
    private int store_id;
    private String store_name;
    //活动详情
    private List<InfoList> selrozoActivityInfo = new ArrayList<>();
    private double  goods_freight;
    /**
     * Stored as raw long values with no unit or conversion applied here, and start_time is never
     * checked against end_time.
     */
    private long  start_time,end_time;
    //图片
    private String  goods_image;
    //详情图片
    private List<String> imageOrVideo;
    /**
     * imageOrVideoStr is a separate string from the imageOrVideo list; neither setter updates the
     * other, so callers that use both must keep them in step.
     */
    private String imageOrVideoStr,distance,store_avatar,run_time;
    //商品标签分类
    public String stcname = "菜单";
    /**
     * Public fields with no accessors that start null until a caller assigns them.
     */
    public String app_goods_page,web_goods_page,original_id;
    private String goods_jingle;
    private String mobile_body,goods_body;
    //商品id，详情id
    private int goods_id,goods_commonid,memberId;
    //购物车数量
    private int  cartNum=0;
    /**
     * has_mobile_body is its own flag: setMobile_body does not change it, so it stays false until
     * setHas_mobile_body is called.
     */
    private boolean has_mobile_body = false,favorites;
    //平均分
    private float evaluation_avg = (float)100;
    private int goods_collect,thumbUp,setpOn;
    private double  packagingFee;
    private String goods_stcidsName;
    //规格名称，商品名称，商品规格
    private String  spec_name,goods_name,goods_spec;
    //价格
    private double goods_price;
    //价格
    public double newGoodsPrice,newDiscountPrice=0;
    private String   goods_serial;

    /**
     * Kept apart from evaluation_count on the next line; nothing here keeps the two counts equal.
     */
    private int  evaluation_num;
    private int  goods_storage_alarm, goods_salenum, goods_verify,is_store_commend, evaluation_count,store_sort;
    private boolean goods_commend;
    /**
     * gc_id and the three levelled ids are independent ints that each default to 0; setting
     * gc_id_3 does not update gc_id or the matching name field.
     */
    private int  goods_commend_sort, color_id, gc_id, gc_id_1, gc_id_2, gc_id_3;
    //一级、二级、三级商品分类名称
    private String  gc_id_1Name,gc_id_2Name,gc_id_3Name;
    /**
     * goodsNum and goods_storage, like pintuanStorage, are separate counts with no link or bound
     * checked here, so a negative value is stored as given.
     */
    private int goods_state,goods_storage,goodsNum;
    //主规格id
    private int  goods_spec_parentId;
    //主规格名称
    private String goods_spec_parentName;
    private String goods_specValue;
    private String goodsTag;
    /**
     * Two separate coordinate pairs: each of the four values is set on its own and none is derived
     * from another, so callers decide which pair to read.
     */
    private double longitude, latitude;
    private double longitudegd, latitudegd;
    private int forwardNum;
    /**
     * The id here and goods_stcidsName are set independently; changing one leaves the other as it
     * was.
     */
    private int goods_stcids;
    private String goods_areazone_areaid;
    private String  goods_area_province, goods_area_city, goods_area_district, goods_area_town;
    private String  goods_addtime, goods_edittime;
    /**
     * These four section fields are public and have no accessors; they start at 0 or null and only
     * change when callers assign them directly.
     */
    public int sectionId;
    public String sectionName;
    public int positionInSection;
    public int sectionPosition;
    private String  goods_state_time;
    /**
     * pintuanFlag and pintuanFlagInfo are set separately, so the text is not rebuilt when the flag
     * changes.
     */
    private int  pintuanFlag;
    private String  pintuanFlagInfo;
    private int  pintuanStorage;
    private double  pintuanDiscount;
    //分类标签
    private String label="";
    /**
     * Public flag with no accessor that starts false.
     */
    public boolean xianshi=false;
    public int halfPackage;
    /**
     * The four lists start empty so a fresh object can be iterated without a null check; a setter
     * given null replaces that list, and its getter then returns null.
     */
    private List<PackageMallListBean> packageMallList = new ArrayList<>();
    private List<SelrozoCart> cartList = new ArrayList<>();
    private List<RuleList> ruleList = new ArrayList<>();
    private List<GoodsEvaluateBean> selrozoEvaluateGoods = new ArrayList<>();
    /**
     * isFocus is exposed through isFocus() and setFocus(), so JavaBeans-style tools see the
     * property as "focus", not "isFocus".
     */
    private boolean store_state,isFocus;

    /**
     * Sets only the name; every other field keeps its declared default, for example evaluation_avg
     * stays 100 and cartNum stays 0.
     */
    public NewGoodsDetail(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Leaves every field at its declared default, so values are filled later through setters or
     * the public fields.
     */
    public NewGoodsDetail() {
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(final int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(final int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    public void setGoods_name(final String goods_name) {
        this.goods_name = goods_name;
    }


    public String  getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String  goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    public int getStore_id() {
        return this.store_id;
    }

    public void setStore_id(final int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public void setStore_name(final String store_name) {
        this.store_name = store_name;
    }

    public int getGc_id() {
        return this.gc_id;
    }

    public void setGc_id(final int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id_1() {
        return this.gc_id_1;
    }

    public void setGc_id_1(final int gc_id_1) {
        this.gc_id_1 = gc_id_1;
    }

    public int getGc_id_2() {
        return this.gc_id_2;
    }

    public void setGc_id_2(final int gc_id_2) {
        this.gc_id_2 = gc_id_2;
    }

    public String  getGc_id_1Name() {
        return gc_id_1Name;
    }

    public void setGc_id_1Name(String  gc_id_1Name) {
        this.gc_id_1Name = gc_id_1Name;
    }

    public String  getGc_id_2Name() {
        return gc_id_2Name;
    }

    public void setGc_id_2Name(String  gc_id_2Name) {
        this.gc_id_2Name = gc_id_2Name;
    }

    public String  getGc_id_3Name() {
        return gc_id_3Name;
    }

    public void setGc_id_3Name(String  gc_id_3Name) {
        this.gc_id_3Name = gc_id_3Name;
    }

    public int getGc_id_3() {
        return this.gc_id_3;
    }

    public void setGc_id_3(final int gc_id_3) {
        this.gc_id_3 = gc_id_3;
    }

    /**
     * Returns the stored base price only; it does not fall back to goods_promotion_price or
     * subtract price_discount.
     */
    public double getGoods_price() {
        return this.goods_price;
    }

    public void setGoods_price(final double goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * Returns 0.0 when never set, because of the explicit field initializer.
     */
    public double getGoods_promotion_price() {
        return this.goods_promotion_price;
    }
    public void setGoods_promotion_price(final double goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String  getGoods_serial() {
        return this.goods_serial;
    }

    public void setGoods_serial(final String  goods_serial) {
        this.goods_serial = goods_serial;
    }

    public int getGoods_storage_alarm() {
        return this.goods_storage_alarm;
    }

    public void setGoods_storage_alarm(final int goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public int getGoods_collect() {
        return goods_collect;
    }

    public void setGoods_collect(int goods_collect) {
        this.goods_collect = goods_collect;
    }

    public String  getSpec_name() {
        return this.spec_name;
    }

    public void setSpec_name(final String  spec_name) {
        this.spec_name = spec_name;
    }

    public int getGoods_storage() {
        return this.goods_storage;
    }

    public void setGoods_storage(final int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String  getGoods_image() {
        return this.goods_image ;
    }

    public void setGoods_image(final String  goods_image) {
        this.goods_image  = goods_image ;
    }

    public int getGoods_state() {
        return this.goods_state;
    }

    public void setGoods_state(final int goods_state) {
        this.goods_state = goods_state;
    }

    public String  getGoods_state_time() {
        return goods_state_time;
    }

    public void setGoods_state_time(String  goods_state_time) {
        this.goods_state_time = goods_state_time;
    }

    public int getGoods_verify() {
        return this.goods_verify;
    }

    public void setGoods_verify(final int goods_verify) {
        this.goods_verify = goods_verify;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public double getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(double goods_freight) {
        this.goods_freight = goods_freight;
    }

    public boolean isGoods_commend() {
        return this.goods_commend;
    }

    public void setGoods_commend(final boolean goods_commend) {
        this.goods_commend = goods_commend;
    }

    public int getGoods_commend_sort() {
        return this.goods_commend_sort;
    }

    public void setGoods_commend_sort(final int goods_commend_sort) {
        this.goods_commend_sort = goods_commend_sort;
    }

    public int getEvaluation_count() {
        return evaluation_count;
    }

    public void setEvaluation_count(int evaluation_count) {
        this.evaluation_count = evaluation_count;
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

    public double getLongitudegd() {
        return longitudegd;
    }

    public void setLongitudegd(double longitudegd) {
        this.longitudegd = longitudegd;
    }

    public double getLatitudegd() {
        return latitudegd;
    }

    public void setLatitudegd(double latitudegd) {
        this.latitudegd = latitudegd;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }


    public int getGoods_spec_parentId() {
        return goods_spec_parentId;
    }

    public void setGoods_spec_parentId(int goods_spec_parentId) {
        this.goods_spec_parentId = goods_spec_parentId;
    }

    public String  getGoods_spec_parentName() {
        return this.goods_spec_parentName;
    }

    public void setGoods_spec_parentName(final String  goods_spec_parentName) {
        this.goods_spec_parentName = goods_spec_parentName;
    }

    public String  getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String  goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String  getGoods_specValue() {
        return this.goods_specValue;
    }

    public void setGoods_specValue(final String  goods_specValue) {
        this.goods_specValue = goods_specValue;
    }

    public String  getGoodsTag() {
        return this.goodsTag;
    }

    public void setGoodsTag(final String  goodsTag) {
        this.goodsTag = goodsTag;
    }

    public double getPackagingFee() {
        return this.packagingFee;
    }

    public void setPackagingFee(final double packagingFee) {
        this.packagingFee = packagingFee;
    }

    public int getGoods_stcids() {
        return goods_stcids;
    }

    public void setGoods_stcids(int goods_stcids) {
        this.goods_stcids = goods_stcids;
    }

    public String    getGoods_stcidsName() {
        return goods_stcidsName;
    }

    public void setGoods_stcidsName(String    goods_stcidsName) {
        this.goods_stcidsName = goods_stcidsName;
    }

    public String  getGoods_areazone_areaid() {
        return this.goods_areazone_areaid;
    }

    public void setGoods_areazone_areaid(final String  goods_areazone_areaid) {
        this.goods_areazone_areaid = goods_areazone_areaid;
    }

    public String  getGoods_area_province() {
        return this.goods_area_province;
    }

    public void setGoods_area_province(final String  goods_area_province) {
        this.goods_area_province = goods_area_province;
    }

    public String  getGoods_area_city() {
        return this.goods_area_city;
    }

    public void setGoods_area_city(final String  goods_area_city) {
        this.goods_area_city = goods_area_city;
    }

    public String  getGoods_area_district() {
        return this.goods_area_district;
    }

    public void setGoods_area_district(final String  goods_area_district) {
        this.goods_area_district = goods_area_district;
    }

    public String  getGoods_area_town() {
        return this.goods_area_town;
    }

    public void setGoods_area_town(final String  goods_area_town) {
        this.goods_area_town = goods_area_town;
    }

    public String  getGoods_addtime() {
        return this.goods_addtime;
    }

    public void setGoods_addtime(final String  goods_addtime) {
        this.goods_addtime = goods_addtime;
    }

    public String  getGoods_edittime() {
        return this.goods_edittime;
    }

    public void setGoods_edittime(final String  goods_edittime) {
        this.goods_edittime = goods_edittime;
    }

    public int getStore_sort() {
        return this.store_sort;
    }

    public void setStore_sort(final int store_sort) {
        this.store_sort = store_sort;
    }

    public int getIs_store_commend() {
        return this.is_store_commend;
    }

    public void setIs_store_commend(final int is_store_commend) {
        this.is_store_commend = is_store_commend;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public int getSetpOn() {
        return setpOn;
    }

    public void setSetpOn(int setpOn) {
        this.setpOn = setpOn;
    }

    public int getPintuanFlag() {
        return pintuanFlag;
    }

    public void setPintuanFlag(int pintuanFlag) {
        this.pintuanFlag = pintuanFlag;
    }

    public int getPintuanOrderNum() {
        return pintuanOrderNum;
    }

    public void setPintuanOrderNum(int pintuanOrderNum) {
        this.pintuanOrderNum = pintuanOrderNum;
    }

    public double getPintuanPrice() {
        return pintuanPrice;
    }

    public void setPintuanPrice(double pintuanPrice) {
        this.pintuanPrice = pintuanPrice;
    }

    public int getPintuanStorage() {
        return pintuanStorage;
    }

    public void setPintuanStorage(int pintuanStorage) {
        this.pintuanStorage = pintuanStorage;
    }

    public double getPintuanDiscount() {
        return pintuanDiscount;
    }

    public void setPintuanDiscount(double pintuanDiscount) {
        this.pintuanDiscount = pintuanDiscount;
    }

    public String  getPintuanFlagInfo() {
        return pintuanFlagInfo;
    }

    public void setPintuanFlagInfo(String  pintuanFlagInfo) {
        this.pintuanFlagInfo = pintuanFlagInfo;
    }

    public String getPintuanStr() {
        return pintuanStr;
    }

    public void setPintuanStr(String pintuanStr) {
        this.pintuanStr = pintuanStr;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getImageOrVideoStr() {
        return imageOrVideoStr;
    }

    public void setImageOrVideoStr(String imageOrVideoStr) {
        this.imageOrVideoStr = imageOrVideoStr;
    }

    public String  getGoods_body() {
        return this.goods_body;
    }

    public void setGoods_body(final String  goods_body) {
        this.goods_body = goods_body;
    }

    public String  getMobile_body() {
        return this.mobile_body;
    }

    public void setMobile_body(final String  mobile_body) {
        this.mobile_body = mobile_body;
    }

    /**
     * Reports only the stored flag and does not look at whether mobile_body is null or empty.
     */
    public boolean isHas_mobile_body() {
        return has_mobile_body;
    }

    public void setHas_mobile_body(boolean has_mobile_body) {
        this.has_mobile_body = has_mobile_body;
    }

    public int getEvaluation_num() {
        return evaluation_num;
    }

    public void setEvaluation_num(int evaluation_num) {
        this.evaluation_num = evaluation_num;
    }

    /**
     * Returns 100 when never set, because of the field's initial value, not 0.
     */
    public float getEvaluation_avg() {
        return this.evaluation_avg;
    }

    public void setEvaluation_avg(final float evaluation_avg) {
        this.evaluation_avg = evaluation_avg;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(final String distance) {
        this.distance = distance;
    }

    public String  getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String  store_avatar) {
        this.store_avatar = store_avatar;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns null until setImageOrVideo is called, since this field has no initial list.
     */
    public List<String> getImageOrVideo() {
        return this.imageOrVideo;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list show
     * up here.
     */
    public void setImageOrVideo(final List<String> imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }

    /**
     * Starts at 0; the setter accepts any int, including negatives.
     */
    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Writes the isFocus field; the parameter name differs from the field, so no
     * this-qualification is needed.
     */
    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public String   getRun_time() {
        return run_time;
    }

    public void setRun_time(String   run_time) {
        this.run_time = run_time;
    }

    public boolean isStore_state() {
        return this.store_state;
    }

    public void setStore_state(final boolean store_state) {
        this.store_state = store_state;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    /**
     * Returns the raw long as stored, 0 when never set.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object.
     */
    public List<SelrozoCart> getCartList() {
        return cartList;
    }

    /**
     * Replaces the list reference; passing null makes getCartList return null.
     */
    public void setCartList(List<SelrozoCart> cartList) {
        this.cartList = cartList;
    }


    public List<PackageMallListBean> getPackageMallList() {
        return this.packageMallList;
    }

    public void setPackageMallList(final List<PackageMallListBean> packageMallList) {
        this.packageMallList = packageMallList;
    }

    public List<RuleList> getRuleList() {
        return this.ruleList;
    }

    public void setRuleList(final List<RuleList> ruleList) {
        this.ruleList = ruleList;
    }

    public List<GoodsEvaluateBean> getSelrozoEvaluateGoods() {
        return selrozoEvaluateGoods;
    }

    public void setSelrozoEvaluateGoods(List<GoodsEvaluateBean> selrozoEvaluateGoods) {
        this.selrozoEvaluateGoods = selrozoEvaluateGoods;
    }

    /**
     * The accessor name differs from the field name selrozoActivityInfo, so bean or reflection
     * mapping sees "infoList" as the property.
     */
    public List<InfoList> getInfoList() {
        return selrozoActivityInfo;
    }

    /**
     * Replaces the list behind getInfoList with the given reference, null included.
     */
    public void setInfoList(List<InfoList> infoList) {
        selrozoActivityInfo = infoList;
    }

    /**
     * Returns the empty string until set, not null.
     */
    public String  getLabel() {
        return label;
    }

    public void setLabel(String  label) {
        this.label = label;
    }
}

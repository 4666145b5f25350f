/*
 * Holds one goods record as a mutable, serializable bean. Each accessor only assigns or returns a
 * field, with no validation, no derived values and no static state. Most prices are float, while
 * pintuanPrice, pintuanDiscount, price_discount and packagingFee are double. Three price setters
 * come in float and int overloads that write the same float field. The StoreAvtar and String
 * accessor pairs read and write the same fields as the store_avatar and imageOrVideo accessors, so
 * each pair sees the other's writes, and toString prints nearly every field in declaration order.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the lists held here and the
 * PackageMallListBean, RuleList and String objects inside them must all be serializable, or
 * ObjectOutputStream.writeObject throws NotSerializableException. Unset fields keep Java defaults:
 * 0 for numbers, false for booleans and null for strings and lists.
 */
public class GoodsData implements Serializable {
    /**
     * Null until setPackageMallList is called; toString then prints packageMallList=null rather
     * than failing.
     */
    private List<PackageMallListBean> packageMallList;
    private List<RuleList> ruleList;
    private int pintuanFlag;  //是否可以拼团
    private String goods_jingle;  //商品描述
    private int evaluation_num;  //商品评论数
    private float evaluation_avg;  //商品平均打分
    private boolean has_mobile_body;//判断商家详情
    private String gc_id_1Name;//一级商品名称分类
    private String gc_id_2Name;//二级商品名称分类
    private String gc_id_3Name;//三级商品名称分类
    private int pintuanOrderNum;  //拼团 所选套餐已拼团数量
    private double pintuanPrice;  //拼团 所选套餐的拼团价格
    /**
     * Separate from goods_storage, so setting one leaves the other unchanged; both are plain ints
     * with no lower bound, so negative counts are stored as given.
     */
    private int pintuanStorage;   // 拼团 所选套餐的库存
    private double pintuanDiscount;  // 拼团  所选套餐 最开始的价格折扣
    private String pintuanStr;   //拼团
    private int goods_id;//商品id
    private int stc_id;//店铺商品所属分类id
    private int goods_commonid; // 商品通用表ID
    private int goods_spec_parentId;
    private String goods_name;// 商品名称
    private String goods_stcidsName;// 卖家店铺分类名称
    private int store_id;// 店铺id
    private String goods_spec_parentName;
    private String store_name;// 店铺名称
    private int gc_id;
    private int gc_id_1;// 所属一级分类
    private int gc_id_2;// 所属二级分类
    private int gc_id_3;// 所属三级分类
    /**
     * Holds the value from whichever setGoods_price overload ran last; getGoods_price always
     * returns it as a float.
     */
    private float goods_price;// 商品价格
    /**
     * Written by both setGoods_promotion_price overloads, float and int.
     */
    private float goods_promotion_price;// 商品促销价格
    /**
     * Written by both setGoods_marketprice overloads, float and int.
     */
    private float goods_marketprice;// 商品市场价
    private String goods_serial;// 商品货号
    private int goods_storage_alarm;// 库存报警值
    private int goods_salenum;// 销量
    private int goods_collect;// 收藏数量
    private String spec_name;// 规格数据
    private int goods_storage;// 商品库存
    private String goods_image;// 商品默认主图
    private String goods_body;// 商品详细描述
    private String mobile_body;// 手机端商品详细描述
    private int goods_state;// 商品状态
    private int goods_verify;// 商品审核
    private int color_id;// 颜色规格id
    private int goods_freight;// 运费
    /**
     * Read by isGoods_commend and by getGoods_commend, which return the same value.
     */
    private boolean goods_commend;// 商品推荐
    private int goods_commend_sort;// 商品推荐排序
    private String goods_spec;// 商品规格
    private String goods_specValue;// 商品规格值
    private String goodsTag;// 商品标签
    private double packagingFee;// 包装费
    /**
     * Public as well as reachable through setGoods_stcids and getGoods_stcids, so direct
     * assignments skip the setter. toString wraps this number in quotes, e.g. 12 prints as
     * goods_stcids='12'.
     */
    public int goods_stcids;// 卖家店铺分类
    private String goods_areazone_areaid;// 地区id
    private String goods_area_province;// 所在地
    private String goods_area_city;// 所在地市
    private String goods_area_district;// 所在地区
    private String goods_area_town;// 所在镇
    private String goods_addtime;// 商品添加时间
    private String goods_edittime;// 商品编辑时间
    private String distance;// 与门店距离
    /**
     * An int rather than a boolean, so callers compare its value instead of testing truth;
     * getIsXianshi returns it unchanged.
     */
    private int isXianshi;//今日折扣 是否是限时购
    private double price_discount;//今日折扣 限时购折扣价
    /**
     * isMoreSpec and keyword_seo are public with no accessors in this class and are left out of
     * toString, so they are reached only through the fields themselves.
     */
    public  int isMoreSpec;
    public String keyword_seo;
    /**
     * Shared by setStore_avatar/getStore_avatar and setStoreAvtar/getStoreAvtar; whichever setter
     * ran last decides what both getters return.
     */
    private String store_avatar;
    private boolean store_state;
    private int memberId;
    private int cartNum;
    private boolean focus;
    private boolean favorites;
    /**
     * Separate from evaluation_num: setting one never changes the other, and toString prints both.
     */
    private int evaluation_count;//评价数量
    /**
     * longitude and latitude are stored exactly as passed, with no range check, so out-of-range
     * values or NaN are kept and returned unchanged.
     */
    private double longitude;
    private double latitude;
    private int forwardNum;//转发量
    private int thumbUp;//赞
    private int setpOn;//踩
    private boolean business;
    /**
     * Shared by the ImageOrVideo and String accessor pairs; both setters store the caller's list
     * reference.
     */
    private List<String> imageOrVideo;//有图或视频。列表集合

    /**
     * Assigns the caller's list reference without copying, so later edits to that list show
     * through getPackageMallList, and edits made through the getter change this object's contents.
     */
    public void setPackageMallList(List<PackageMallListBean> packageMallList) {
        this.packageMallList = packageMallList;
    }

    public List<PackageMallListBean> getPackageMallList() {
        return packageMallList;
    }

    /**
     * Same reference rule as setPackageMallList: the list is not copied, and null is stored as is.
     */
    public void setRuleList(List<RuleList> ruleList) {
        this.ruleList = ruleList;
    }

    public List<RuleList> getRuleList() {
        return ruleList;
    }

    public int getEvaluation_num() {
        return evaluation_num;
    }

    public void setEvaluation_num(int evaluation_num) {
        this.evaluation_num = evaluation_num;
    }

    public float getEvaluation_avg() {
        return evaluation_avg;
    }

    public void setEvaluation_avg(float evaluation_avg) {
        this.evaluation_avg = evaluation_avg;
    }

    public boolean isHas_mobile_body() {
        return has_mobile_body;
    }

    public void setHas_mobile_body(boolean has_mobile_body) {
        this.has_mobile_body = has_mobile_body;
    }

    /**
     * Returns the same field as getGoods_commend, so either getter gives the same result.
     */
    public boolean isGoods_commend() {
        return goods_commend;
    }

    public int getIsXianshi() {
        return isXianshi;
    }

    public void setIsXianshi(int isXianshi) {
        this.isXianshi = isXianshi;
    }

    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    public int getStc_id() {
        return stc_id;
    }

    public void setStc_id(int stc_id) {
        this.stc_id = stc_id;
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

    public String getPintuanStr() {
        return pintuanStr;
    }

    public void setPintuanStr(String pintuanStr) {
        this.pintuanStr = pintuanStr;
    }

    public String getGoods_spec_parentName() {
        return goods_spec_parentName;
    }

    public void setGoods_spec_parentName(String goods_spec_parentName) {
        this.goods_spec_parentName = goods_spec_parentName;
    }

    public int getGoods_spec_parentId() {
        return goods_spec_parentId;
    }

    public void setGoods_spec_parentId(int goods_spec_parentId) {
        this.goods_spec_parentId = goods_spec_parentId;
    }

    public String getGc_id_1Name() {
        return gc_id_1Name;
    }

    public void setGc_id_1Name(String gc_id_1Name) {
        this.gc_id_1Name = gc_id_1Name;
    }

    public String getGc_id_2Name() {
        return gc_id_2Name;
    }

    public void setGc_id_2Name(String gc_id_2Name) {
        this.gc_id_2Name = gc_id_2Name;
    }

    public String getGc_id_3Name() {
        return gc_id_3Name;
    }

    public void setGc_id_3Name(String gc_id_3Name) {
        this.gc_id_3Name = gc_id_3Name;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public String getGoods_stcidsName() {
        return goods_stcidsName;
    }

    public void setGoods_stcidsName(String goods_stcidsName) {
        this.goods_stcidsName = goods_stcidsName;
    }

    /**
     * Float overload. Java picks the overload by argument type, so setGoods_price(5) calls the int
     * form below, while setGoods_price(5f) or a float variable calls this one. A double argument
     * matches neither overload without a cast.
     */
    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * Float overload; the int overload further down writes the same goods_promotion_price field.
     */
    public void setGoods_promotion_price(float goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    /**
     * Float overload; the int overload further down writes the same goods_marketprice field.
     */
    public void setGoods_marketprice(float goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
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

    public boolean isStore_state() {
        return store_state;
    }

    public void setStore_state(boolean store_state) {
        this.store_state = store_state;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public List<String> getImageOrVideo() {
        return imageOrVideo;
    }

    /**
     * Stores the list reference, so getString and getImageOrVideo both return this same object.
     */
    public void setImageOrVideo(List<String> imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public int getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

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

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id_1(int gc_id_1) {
        this.gc_id_1 = gc_id_1;
    }

    public int getGc_id_1() {
        return gc_id_1;
    }

    public void setGc_id_2(int gc_id_2) {
        this.gc_id_2 = gc_id_2;
    }

    public int getGc_id_2() {
        return gc_id_2;
    }

    public void setGc_id_3(int gc_id_3) {
        this.gc_id_3 = gc_id_3;
    }

    public int getGc_id_3() {
        return gc_id_3;
    }

    /**
     * The int is widened to float, which is exact only up to 16,777,216 in magnitude. For example,
     * 16,777,217 is stored and returned as 16,777,216.
     */
    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public float getGoods_price() {
        return goods_price;
    }

    /**
     * Widens int to float the same way as setGoods_price(int), so very large values may round.
     */
    public void setGoods_promotion_price(int goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public float getGoods_promotion_price() {
        return goods_promotion_price;
    }

    /**
     * Widens int to float the same way as setGoods_price(int), so very large values may round.
     */
    public void setGoods_marketprice(int goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public float getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_serial(String goods_serial) {
        this.goods_serial = goods_serial;
    }

    public String getGoods_serial() {
        return goods_serial;
    }

    public void setGoods_storage_alarm(int goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }

    public int getGoods_storage_alarm() {
        return goods_storage_alarm;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_collect(int goods_collect) {
        this.goods_collect = goods_collect;
    }

    public int getGoods_collect() {
        return goods_collect;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_body(String goods_body) {
        this.goods_body = goods_body;
    }

    public String getGoods_body() {
        return goods_body;
    }

    public void setMobile_body(String mobile_body) {
        this.mobile_body = mobile_body;
    }

    public String getMobile_body() {
        return mobile_body;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public void setGoods_verify(int goods_verify) {
        this.goods_verify = goods_verify;
    }

    public int getGoods_verify() {
        return goods_verify;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setGoods_freight(int goods_freight) {
        this.goods_freight = goods_freight;
    }

    public int getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_commend(boolean goods_commend) {
        this.goods_commend = goods_commend;
    }

    /**
     * Same field as isGoods_commend; the two getters differ only in name.
     */
    public boolean getGoods_commend() {
        return goods_commend;
    }

    public void setGoods_commend_sort(int goods_commend_sort) {
        this.goods_commend_sort = goods_commend_sort;
    }

    public int getGoods_commend_sort() {
        return goods_commend_sort;
    }

    public void setEvaluation_count(int evaluation_count) {
        this.evaluation_count = evaluation_count;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    public int getEvaluation_count() {
        return evaluation_count;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_specValue(String goods_specValue) {
        this.goods_specValue = goods_specValue;
    }

    public String getGoods_specValue() {
        return goods_specValue;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setPackagingFee(double packagingFee) {
        this.packagingFee = packagingFee;
    }

    public double getPackagingFee() {
        return packagingFee;
    }

    /**
     * Writes the public field goods_stcids, which other code can also assign directly.
     */
    public void setGoods_stcids(int goods_stcids) {
        this.goods_stcids = goods_stcids;
    }

    public int getGoods_stcids() {
        return goods_stcids;
    }

    public void setGoods_areazone_areaid(String goods_areazone_areaid) {
        this.goods_areazone_areaid = goods_areazone_areaid;
    }

    public String getGoods_areazone_areaid() {
        return goods_areazone_areaid;
    }

    public void setGoods_area_province(String goods_area_province) {
        this.goods_area_province = goods_area_province;
    }

    public String getGoods_area_province() {
        return goods_area_province;
    }

    public void setGoods_area_city(String goods_area_city) {
        this.goods_area_city = goods_area_city;
    }

    public String getGoods_area_city() {
        return goods_area_city;
    }

    public void setGoods_area_district(String goods_area_district) {
        this.goods_area_district = goods_area_district;
    }

    public String getGoods_area_district() {
        return goods_area_district;
    }

    public void setGoods_area_town(String goods_area_town) {
        this.goods_area_town = goods_area_town;
    }

    public String getGoods_area_town() {
        return goods_area_town;
    }

    public void setGoods_addtime(String goods_addtime) {
        this.goods_addtime = goods_addtime;
    }

    public String getGoods_addtime() {
        return goods_addtime;
    }

    public void setGoods_edittime(String goods_edittime) {
        this.goods_edittime = goods_edittime;
    }

    public String getGoods_edittime() {
        return goods_edittime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Writes store_avatar, the same field as setStore_avatar, so the later of the two calls
     * decides the stored value.
     */
    public void setStoreAvtar(String storeAvtar) {
        this.store_avatar = storeAvtar;
    }

    /**
     * Returns store_avatar, the same value getStore_avatar returns.
     */
    public String getStoreAvtar() {
        return store_avatar;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

    /**
     * Stores into imageOrVideo, replacing whatever setImageOrVideo stored; the list reference is
     * kept, not copied.
     */
    public void setString(List<String> imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }

    /**
     * Returns the imageOrVideo list, the same object getImageOrVideo returns.
     */
    public List<String> getString() {
        return imageOrVideo;
    }

    /**
     * Builds the text by string concatenation in field declaration order. Null strings print as
     * 'null' inside quotes, null lists print as null, and list fields use each list's own
     * toString.
     */
    @Override
    public String toString() {
        // String fields and goods_stcids are quoted, while numbers, booleans and lists are not. A
        // record with goods_id 7 and no name therefore prints goods_id=7, and later
        // goods_name='null'.
        return "GoodsData{" +
                "packageMallList=" + packageMallList +
                ", ruleList=" + ruleList +
                ", pintuanFlag=" + pintuanFlag +
                ", goods_jingle='" + goods_jingle + '\'' +
                ", evaluation_num=" + evaluation_num +
                ", evaluation_avg=" + evaluation_avg +
                ", has_mobile_body=" + has_mobile_body +
                ", gc_id_1Name='" + gc_id_1Name + '\'' +
                ", gc_id_2Name='" + gc_id_2Name + '\'' +
                ", gc_id_3Name='" + gc_id_3Name + '\'' +
                ", pintuanOrderNum=" + pintuanOrderNum +
                ", pintuanPrice=" + pintuanPrice +
                ", pintuanStorage=" + pintuanStorage +
                ", pintuanDiscount=" + pintuanDiscount +
                ", pintuanStr='" + pintuanStr + '\'' +
                ", goods_id=" + goods_id +
                ", stc_id=" + stc_id +
                ", goods_commonid=" + goods_commonid +
                ", goods_spec_parentId=" + goods_spec_parentId +
                ", goods_name='" + goods_name + '\'' +
                ", goods_stcidsName='" + goods_stcidsName + '\'' +
                ", store_id=" + store_id +
                ", goods_spec_parentName='" + goods_spec_parentName + '\'' +
                ", store_name='" + store_name + '\'' +
                ", gc_id=" + gc_id +
                ", gc_id_1=" + gc_id_1 +
                ", gc_id_2=" + gc_id_2 +
                ", gc_id_3=" + gc_id_3 +
                ", goods_price=" + goods_price +
                ", goods_promotion_price=" + goods_promotion_price +
                ", goods_marketprice=" + goods_marketprice +
                ", goods_serial='" + goods_serial + '\'' +
                ", goods_storage_alarm=" + goods_storage_alarm +
                ", goods_salenum=" + goods_salenum +
                ", goods_collect=" + goods_collect +
                ", spec_name='" + spec_name + '\'' +
                ", goods_storage=" + goods_storage +
                ", goods_image='" + goods_image + '\'' +
                ", goods_body='" + goods_body + '\'' +
                ", mobile_body='" + mobile_body + '\'' +
                ", goods_state=" + goods_state +
                ", goods_verify=" + goods_verify +
                ", color_id=" + color_id +
                ", goods_freight=" + goods_freight +
                ", goods_commend=" + goods_commend +
                ", goods_commend_sort=" + goods_commend_sort +
                ", goods_spec='" + goods_spec + '\'' +
                ", goods_specValue='" + goods_specValue + '\'' +
                ", goodsTag='" + goodsTag + '\'' +
                ", packagingFee=" + packagingFee +
                ", goods_stcids='" + goods_stcids + '\'' +
                ", goods_areazone_areaid='" + goods_areazone_areaid + '\'' +
                ", goods_area_province='" + goods_area_province + '\'' +
                ", goods_area_city='" + goods_area_city + '\'' +
                ", goods_area_district='" + goods_area_district + '\'' +
                ", goods_area_town='" + goods_area_town + '\'' +
                ", goods_addtime='" + goods_addtime + '\'' +
                ", goods_edittime='" + goods_edittime + '\'' +
                ", distance='" + distance + '\'' +
                ", isXianshi=" + isXianshi +
                ", price_discount=" + price_discount +
                ", store_avatar='" + store_avatar + '\'' +
                ", store_state=" + store_state +
                ", memberId=" + memberId +
                ", cartNum=" + cartNum +
                ", focus=" + focus +
                ", favorites=" + favorites +
                ", evaluation_count=" + evaluation_count +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", forwardNum=" + forwardNum +
                ", thumbUp=" + thumbUp +
                ", setpOn=" + setpOn +
                ", business=" + business +
                ", imageOrVideo=" + imageOrVideo +
                '}';
    }
}

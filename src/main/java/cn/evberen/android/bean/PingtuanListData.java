/*
 * Holds one goods entry as a flat, Serializable set of fields: ids, names, prices, stock and sales
 * counts, category and area labels, coordinates, times as text, store details and several flags.
 * Every field is private and reached through a getter and setter pair that stores or returns the
 * value unchanged, with no validation, defaulting or cross-field update. Related fields, such as
 * an id and its name, a flag and its info text, or a coordinate pair, stay consistent only if
 * callers set them together. toString joins the fields into one line for logging.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * With Serializable and no serialVersionUID, the JVM derives an id from the class shape. Adding,
 * removing or retyping a field changes that id, so objects serialized before the change fail to
 * read back with InvalidClassException. Every field here is a primitive or a String, so an
 * instance serializes with no further requirements.
 */
public class PingtuanListData implements Serializable {
    /**
     * The only field with an explicit initializer; on a new instance every other field starts at
     * its type default, which is 0, 0.0, false or null.
     */
    private boolean isselect = false;
    /**
     * Like the other int ids here, an unset value reads as 0, so 0 cannot be told apart from an id
     * that was never filled in.
     */
    private int goods_id;
    private int goods_commonid;
    private String goods_name;
    private int store_id;
    private String store_name;
    private int gc_id;
    /**
     * The numbered ids and the matching Name fields are set separately. Changing gc_id_1 leaves
     * gc_id_1Name as it was, so both must be updated together to stay matched.
     */
    private int gc_id_1;
    private int gc_id_2;
    private String gc_id_1Name;
    private String gc_id_2Name;
    private String gc_id_3Name;
    private int gc_id_3;
    /**
     * A double, so decimal amounts are binary approximations: adding 0.1 and 0.2 gives
     * 0.30000000000000004, and totals built from it may need rounding before display.
     */
    private double goods_price;
    /**
     * This field and goods_marketprice are ints, unlike goods_price, so only whole values fit.
     * Converting a fractional amount with a cast truncates it, e.g. (int) 19.9 becomes 19.
     */
    private int goods_promotion_price;
    private int goods_marketprice;
    private String goods_serial;
    private int goods_storage_alarm;
    private int goods_salenum;
    private int goods_collect;
    private String spec_name;
    /**
     * Nothing here ties this value to goods_storage_alarm or pintuanStorage, and the setter
     * accepts any int, negatives included.
     */
    private int goods_storage;
    private String goods_image;
    /**
     * goods_body and mobile_body are kept as whole strings, and toString prints both in full, so a
     * logged instance can be very long.
     */
    private String goods_body;
    private String mobile_body;
    private int goods_state;
    private String goods_state_time;
    private int goods_verify;
    private int color_id;
    private int goods_freight;
    private boolean goods_commend;// 是否为推荐商品
    private int goods_commend_sort;// 推荐排序值
    private int evaluation_count;// 总的评价数
    /**
     * Two separate coordinate pairs: this one, and longitudegd with latitudegd. Each setter writes
     * one component only, so moving a point means setting both halves of the same pair; otherwise
     * the two values describe different places.
     */
    private double longitude;
    private double latitude;
    private double longitudegd;
    private double latitudegd;
    private int forwardNum;
    /**
     * The parent id and parent name are set independently; changing one never updates the other.
     */
    private int goods_spec_parentId;
    private String goods_spec_parentName;
    private String goods_spec;
    private String pintuanStr;//拼团类型： 单独购买，直接发起拼团
    private String goods_specValue;
    private String goodsTag;
    private double packagingFee;//打包费
    private int goods_stcids;//平台分类编号
    private String goods_stcidsName;//平台分类名称
    /**
     * The area parts are plain Strings set one by one, and nothing here checks that the id,
     * province, city, district and town agree.
     */
    private String goods_areazone_areaid;
    private String goods_area_province;
    private String goods_area_city;
    private String goods_area_district;
    private String goods_area_town;
    private String goods_addtime;//商品加入时间
    private String goods_edittime;//商品编辑时间
    private int store_sort;
    private int isXianshi;
    private int is_store_commend;
    private int thumbUp;
    private int setpOn;
    private int pintuanFlag;//拼团标志：1：代表有拼团信息，0：代表没有拼团信息
    private String pintuanFlagInfo;//拼团相关信息
    private int pintuanOrderNum;//拼团订单数量
    private double pintuanPrice;//拼团价格
    private int pintuanStorage;//拼团库存
    private int pintuanDiscount;//团长优惠价
    /**
     * Held as text, so any unit or formatting in it is kept as given. Sorting by distance needs
     * parsing to a number first, since string order puts "10" before "9".
     */
    private String distance;
    private String store_avatar;
    private int memberId;
    private String imageOrVideo;
    private int cartNum;
    private String run_time;
    /**
     * store_state, focus, favorites and business all start false, so an object not yet filled in
     * reads as false for each, the same as an explicit false.
     */
    private boolean store_state;
    private boolean focus;
    private boolean favorites;
    private boolean business;

    public String getPintuanStr() {
        return pintuanStr;
    }

    public void setPintuanStr(String pintuanStr) {
        this.pintuanStr = pintuanStr;
    }

    /**
     * Returns the value last passed to setIsselect, or false on a new instance.
     */
    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getPintuanFlagInfo() {
        return pintuanFlagInfo;
    }

    /**
     * Independent of pintuanFlag: setting the flag to 0 does not clear this text, and setting it
     * to 1 does not fill it.
     */
    public void setPintuanFlagInfo(String pintuanFlagInfo) {
        this.pintuanFlagInfo = pintuanFlagInfo;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return this.goods_id;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public int getGoods_commonid() {
        return this.goods_commonid;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return this.goods_name;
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

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id() {
        return this.gc_id;
    }

    public void setGc_id_1(int gc_id_1) {
        this.gc_id_1 = gc_id_1;
    }

    public int getGc_id_1() {
        return this.gc_id_1;
    }

    public void setGc_id_2(int gc_id_2) {
        this.gc_id_2 = gc_id_2;
    }

    public int getGc_id_2() {
        return this.gc_id_2;
    }

    public void setGc_id_1Name(String gc_id_1Name) {
        this.gc_id_1Name = gc_id_1Name;
    }

    public String getGc_id_1Name() {
        return this.gc_id_1Name;
    }

    public void setGc_id_2Name(String gc_id_2Name) {
        this.gc_id_2Name = gc_id_2Name;
    }

    public String getGc_id_2Name() {
        return this.gc_id_2Name;
    }

    public void setGc_id_3Name(String gc_id_3Name) {
        this.gc_id_3Name = gc_id_3Name;
    }

    public String getGc_id_3Name() {
        return this.gc_id_3Name;
    }

    public void setGc_id_3(int gc_id_3) {
        this.gc_id_3 = gc_id_3;
    }

    public int getGc_id_3() {
        return this.gc_id_3;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_price() {
        return this.goods_price;
    }

    public void setGoods_promotion_price(int goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public int getGoods_promotion_price() {
        return this.goods_promotion_price;
    }

    public void setGoods_marketprice(int goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public int getGoods_marketprice() {
        return this.goods_marketprice;
    }

    public void setGoods_serial(String goods_serial) {
        this.goods_serial = goods_serial;
    }

    public String getGoods_serial() {
        return this.goods_serial;
    }

    public void setGoods_storage_alarm(int goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }

    public int getGoods_storage_alarm() {
        return this.goods_storage_alarm;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public int getGoods_salenum() {
        return this.goods_salenum;
    }

    public void setGoods_collect(int goods_collect) {
        this.goods_collect = goods_collect;
    }

    public int getGoods_collect() {
        return this.goods_collect;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_name() {
        return this.spec_name;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getGoods_storage() {
        return this.goods_storage;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return this.goods_image;
    }

    public void setGoods_body(String goods_body) {
        this.goods_body = goods_body;
    }

    public String getGoods_body() {
        return this.goods_body;
    }

    public void setMobile_body(String mobile_body) {
        this.mobile_body = mobile_body;
    }

    public String getMobile_body() {
        return this.mobile_body;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public int getGoods_state() {
        return this.goods_state;
    }

    public void setGoods_state_time(String goods_state_time) {
        this.goods_state_time = goods_state_time;
    }

    public String getGoods_state_time() {
        return this.goods_state_time;
    }

    public void setGoods_verify(int goods_verify) {
        this.goods_verify = goods_verify;
    }

    public int getGoods_verify() {
        return this.goods_verify;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public int getColor_id() {
        return this.color_id;
    }

    public void setGoods_freight(int goods_freight) {
        this.goods_freight = goods_freight;
    }

    public int getGoods_freight() {
        return this.goods_freight;
    }

    public void setGoods_commend(boolean goods_commend) {
        this.goods_commend = goods_commend;
    }

    public boolean getGoods_commend() {
        return this.goods_commend;
    }

    public void setGoods_commend_sort(int goods_commend_sort) {
        this.goods_commend_sort = goods_commend_sort;
    }

    public int getGoods_commend_sort() {
        return this.goods_commend_sort;
    }

    public void setEvaluation_count(int evaluation_count) {
        this.evaluation_count = evaluation_count;
    }

    public int getEvaluation_count() {
        return this.evaluation_count;
    }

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

    public void setLongitudegd(double longitudegd) {
        this.longitudegd = longitudegd;
    }

    public double getLongitudegd() {
        return this.longitudegd;
    }

    public void setLatitudegd(double latitudegd) {
        this.latitudegd = latitudegd;
    }

    public double getLatitudegd() {
        return this.latitudegd;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getForwardNum() {
        return this.forwardNum;
    }

    public void setGoods_spec_parentId(int goods_spec_parentId) {
        this.goods_spec_parentId = goods_spec_parentId;
    }

    public int getGoods_spec_parentId() {
        return this.goods_spec_parentId;
    }

    public void setGoods_spec_parentName(String goods_spec_parentName) {
        this.goods_spec_parentName = goods_spec_parentName;
    }

    public String getGoods_spec_parentName() {
        return this.goods_spec_parentName;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_spec() {
        return this.goods_spec;
    }

    public void setGoods_specValue(String goods_specValue) {
        this.goods_specValue = goods_specValue;
    }

    public String getGoods_specValue() {
        return this.goods_specValue;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getGoodsTag() {
        return this.goodsTag;
    }

    public void setPackagingFee(double packagingFee) {
        this.packagingFee = packagingFee;
    }

    public double getPackagingFee() {
        return this.packagingFee;
    }

    /**
     * Does not change goods_stcidsName; set both when the number changes.
     */
    public void setGoods_stcids(int goods_stcids) {
        this.goods_stcids = goods_stcids;
    }

    public int getGoods_stcids() {
        return this.goods_stcids;
    }

    public void setGoods_stcidsName(String goods_stcidsName) {
        this.goods_stcidsName = goods_stcidsName;
    }

    public String getGoods_stcidsName() {
        return this.goods_stcidsName;
    }

    public void setGoods_areazone_areaid(String goods_areazone_areaid) {
        this.goods_areazone_areaid = goods_areazone_areaid;
    }

    public String getGoods_areazone_areaid() {
        return this.goods_areazone_areaid;
    }

    public void setGoods_area_province(String goods_area_province) {
        this.goods_area_province = goods_area_province;
    }

    public String getGoods_area_province() {
        return this.goods_area_province;
    }

    public void setGoods_area_city(String goods_area_city) {
        this.goods_area_city = goods_area_city;
    }

    public String getGoods_area_city() {
        return this.goods_area_city;
    }

    public void setGoods_area_district(String goods_area_district) {
        this.goods_area_district = goods_area_district;
    }

    public String getGoods_area_district() {
        return this.goods_area_district;
    }

    public void setGoods_area_town(String goods_area_town) {
        this.goods_area_town = goods_area_town;
    }

    public String getGoods_area_town() {
        return this.goods_area_town;
    }

    /**
     * Stored as the text given, with no parsing or format check, so ordering by this value depends
     * on the format the caller supplies.
     */
    public void setGoods_addtime(String goods_addtime) {
        this.goods_addtime = goods_addtime;
    }

    public String getGoods_addtime() {
        return this.goods_addtime;
    }

    public void setGoods_edittime(String goods_edittime) {
        this.goods_edittime = goods_edittime;
    }

    public String getGoods_edittime() {
        return this.goods_edittime;
    }

    public void setStore_sort(int store_sort) {
        this.store_sort = store_sort;
    }

    public int getStore_sort() {
        return this.store_sort;
    }

    public void setIsXianshi(int isXianshi) {
        this.isXianshi = isXianshi;
    }

    public int getIsXianshi() {
        return this.isXianshi;
    }

    public void setIs_store_commend(int is_store_commend) {
        this.is_store_commend = is_store_commend;
    }

    public int getIs_store_commend() {
        return this.is_store_commend;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public int getThumbUp() {
        return this.thumbUp;
    }

    public void setSetpOn(int setpOn) {
        this.setpOn = setpOn;
    }

    public int getSetpOn() {
        return this.setpOn;
    }

    /**
     * Stores any int. Only 0 and 1 carry the meaning noted at the field; other values are kept and
     * returned unchanged.
     */
    public void setPintuanFlag(int pintuanFlag) {
        this.pintuanFlag = pintuanFlag;
    }

    public int getPintuanFlag() {
        return this.pintuanFlag;
    }

    public void setPintuanOrderNum(int pintuanOrderNum) {
        this.pintuanOrderNum = pintuanOrderNum;
    }

    public int getPintuanOrderNum() {
        return this.pintuanOrderNum;
    }

    /**
     * pintuanPrice is a double while pintuanDiscount is an int, and neither setter adjusts the
     * other or goods_price.
     */
    public void setPintuanPrice(double pintuanPrice) {
        this.pintuanPrice = pintuanPrice;
    }

    public double getPintuanPrice() {
        return this.pintuanPrice;
    }

    public void setPintuanStorage(int pintuanStorage) {
        this.pintuanStorage = pintuanStorage;
    }

    public int getPintuanStorage() {
        return this.pintuanStorage;
    }

    public void setPintuanDiscount(int pintuanDiscount) {
        this.pintuanDiscount = pintuanDiscount;
    }

    public int getPintuanDiscount() {
        return this.pintuanDiscount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_avatar() {
        return this.store_avatar;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return this.memberId;
    }

    public void setImageOrVideo(String imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }

    public String getImageOrVideo() {
        return this.imageOrVideo;
    }

    /**
     * Accepts any int, zero and negatives included; nothing here bounds it by goods_storage or
     * pintuanStorage.
     */
    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public int getCartNum() {
        return this.cartNum;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public String getRun_time() {
        return this.run_time;
    }

    public void setStore_state(boolean store_state) {
        this.store_state = store_state;
    }

    public boolean getStore_state() {
        return this.store_state;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean getFocus() {
        return this.focus;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public boolean getFavorites() {
        return this.favorites;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public boolean getBusiness() {
        return this.business;
    }

    /**
     * Builds one line listing fields in declaration order, with primitives bare and Strings inside
     * single quotes; a newly added field appears only if it is added here by hand. A null String
     * prints as 'null' in quotes, so it cannot be told from the text null, and quotes inside
     * values are not escaped. Example: goods_id 7 with goods_name unset gives goods_id=7,
     * goods_commonid=0, goods_name='null'.
     */
    @Override
    public String toString() {
        return "PingtuanListData{" +
                "isselect=" + isselect +
                ", goods_id=" + goods_id +
                ", goods_commonid=" + goods_commonid +
                ", goods_name='" + goods_name + '\'' +
                ", store_id=" + store_id +
                ", store_name='" + store_name + '\'' +
                ", gc_id=" + gc_id +
                ", gc_id_1=" + gc_id_1 +
                ", gc_id_2=" + gc_id_2 +
                ", gc_id_1Name='" + gc_id_1Name + '\'' +
                ", gc_id_2Name='" + gc_id_2Name + '\'' +
                ", gc_id_3Name='" + gc_id_3Name + '\'' +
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
                ", goods_state_time='" + goods_state_time + '\'' +
                ", goods_verify=" + goods_verify +
                ", color_id=" + color_id +
                ", goods_freight=" + goods_freight +
                ", goods_commend=" + goods_commend +
                ", goods_commend_sort=" + goods_commend_sort +
                ", evaluation_count=" + evaluation_count +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", longitudegd=" + longitudegd +
                ", latitudegd=" + latitudegd +
                ", forwardNum=" + forwardNum +
                ", goods_spec_parentId=" + goods_spec_parentId +
                ", goods_spec_parentName='" + goods_spec_parentName + '\'' +
                ", goods_spec='" + goods_spec + '\'' +
                ", pintuanStr='" + pintuanStr + '\'' +
                ", goods_specValue='" + goods_specValue + '\'' +
                ", goodsTag='" + goodsTag + '\'' +
                ", packagingFee=" + packagingFee +
                ", goods_stcids=" + goods_stcids +
                ", goods_stcidsName='" + goods_stcidsName + '\'' +
                ", goods_areazone_areaid='" + goods_areazone_areaid + '\'' +
                ", goods_area_province='" + goods_area_province + '\'' +
                ", goods_area_city='" + goods_area_city + '\'' +
                ", goods_area_district='" + goods_area_district + '\'' +
                ", goods_area_town='" + goods_area_town + '\'' +
                ", goods_addtime='" + goods_addtime + '\'' +
                ", goods_edittime='" + goods_edittime + '\'' +
                ", store_sort=" + store_sort +
                ", isXianshi=" + isXianshi +
                ", is_store_commend=" + is_store_commend +
                ", thumbUp=" + thumbUp +
                ", setpOn=" + setpOn +
                ", pintuanFlag=" + pintuanFlag +
                ", pintuanOrderNum=" + pintuanOrderNum +
                ", pintuanPrice=" + pintuanPrice +
                ", pintuanStorage=" + pintuanStorage +
                ", pintuanDiscount=" + pintuanDiscount +
                ", distance='" + distance + '\'' +
                ", store_avatar='" + store_avatar + '\'' +
                ", memberId=" + memberId +
                ", imageOrVideo='" + imageOrVideo + '\'' +
                ", cartNum=" + cartNum +
                ", run_time='" + run_time + '\'' +
                ", store_state=" + store_state +
                ", focus=" + focus +
                ", favorites=" + favorites +
                ", business=" + business +
                '}';
    }
}

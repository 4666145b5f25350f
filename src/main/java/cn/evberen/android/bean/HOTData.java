/*
 * Holds one goods entry as plain mutable state, with no logic linking its values. Each private
 * field has a setter that stores the argument unchecked and a getter that returns it as is. A
 * toString prints the fields in a fixed order. Prices, stock, coordinates and distance therefore
 * stay exactly as the caller set them. Every field is a primitive or a String, so the Serializable
 * marker lets the whole object go through Java serialization. Unset fields keep their defaults of
 * 0, 0.0, false or null.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * Default Java serialization matches fields by name and type, so renaming or retyping any field
 * here changes which stored data an earlier serialized copy can be read back into.
 */
public class HOTData implements Serializable {
    /**
     * The whole tag text is kept as one String and this class never splits it, so a reader wanting
     * separate tags must split on spaces; two space-separated tags give two parts.
     */
    private String goodsTag;//标签  例如：：积分商品 团购商品 限时折扣 满即送（中间用空格分开）
    /**
     * Stored as a double like the other prices, so arithmetic on it follows binary floating point:
     * 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
     */
    private double goods_marketprice;//市场价
    private String goods_image
            ;//图片
    private String store_avatar;//店铺头像
    private String goods_name
            ;//商品名称
    /**
     * Kept as ready text; nothing here derives it from longitude and latitude, so the two can
     * disagree if only one side is updated.
     */
    private String distance;//距离
    /**
     * No relation to goods_marketprice or goods_promotion_price is enforced; any of the three may
     * be larger, zero or negative.
     */
    private double goods_price;//售价
    private int goods_salenum
            ;//商品销量
    /**
     * An unset id reads as 0, which the class cannot tell apart from a real id of 0.
     */
    private int goods_id;//商品id
    /**
     * Separate from goods_id; the two are never compared or copied into each other.
     */
    private int goods_commonid;
    private int store_id;
    private String store_name
            ;
    /**
     * The four category ints gc_id and gc_id_1 to gc_id_3 are independent fields; no level is
     * filled from another.
     */
    private int gc_id;
    private int gc_id_1;
    private int gc_id_2;
    private int gc_id_3;
    private double goods_promotion_price;
    private String goods_serial;
    /**
     * Never compared with goods_storage inside this class.
     */
    private int goods_storage_alarm;
    private int goods_collect;
    /**
     * spec_name, goods_spec and goods_specValue are three independent Strings; none is built from
     * another.
     */
    private String spec_name;
    private int goods_storage;
    /**
     * goods_body and mobile_body are separate Strings; neither falls back to the other when null.
     */
    private String goods_body;
    private String mobile_body;
    /**
     * goods_state and goods_verify are raw ints; this class gives no named values for them.
     */
    private int goods_state;
    private int goods_verify;
    private int color_id;
    private int goods_freight;
    /**
     * Exposed through getGoods_commend rather than an is-prefixed getter, unlike business and
     * store_state.
     */
    private boolean goods_commend;
    private int goods_commend_sort;
    private int evaluation_count;
    /**
     * Coordinates are raw doubles with no range check; an unset pair reads as 0.0, 0.0.
     */
    private double longitude;
    private double latitude;
    /**
     * A plain stored count; nothing here increments it.
     */
    private int forwardNum;
    private String goods_spec;
    private String goods_specValue;
    /**
     * A double with no link to the price fields; no total is formed here.
     */
    private double packagingFee;
    private String goods_stcids;
    private String goods_areazone_areaid;
    private String goods_area_province;
    private String goods_area_city;
    private String goods_area_district;
    private String goods_area_town;
    /**
     * Times are kept as Strings and never parsed, so their format is whatever the setter received.
     */
    private String goods_addtime;
    private String goods_edittime
            ;

    /**
     * This flag and store_state are the only fields toString leaves out, so its output never shows
     * them.
     */
    private boolean business
            ;

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    private boolean store_state
            ;

    public boolean isStore_state() {
        return store_state;
    }

    public void setStore_state(boolean store_state) {
        this.store_state = store_state;
    }

    /**
     * Setters store the argument as given with no validation, so negative counts or ids pass
     * through unchanged.
     */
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

    /**
     * String setters keep the reference they receive, null included, and the matching getters then
     * return null.
     */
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

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_promotion_price(double goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public double getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_marketprice(double goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public double getGoods_marketprice() {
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

    /**
     * Accepts any int, including negatives; nothing here decrements or checks stock.
     */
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
     * Returns false when the flag was never set, since boolean fields default to false.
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

    /**
     * Replaces the whole tag string; there is no method to add or remove a single tag.
     */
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

    public void setGoods_stcids(String goods_stcids) {
        this.goods_stcids = goods_stcids;
    }

    public String getGoods_stcids() {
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

    /**
     * Setting distance does not touch longitude or latitude, nor the reverse.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }


    /**
     * Writes a field declared further down; Java allows fields after the methods that use them,
     * and it still starts at 0.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

    /**
     * ImageorVideo has a property of the same name, but no code here copies values between the
     * two.
     */
    public void setImageOrVideo(String imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }

    public String getImageOrVideo() {
        return imageOrVideo;
    }

    /**
     * Declared after its accessors but still an ordinary instance field, included in serialization
     * and in toString.
     */
    private int memberId;
    private String imageOrVideo;

    /**
     * Builds one line by string concatenation in a fixed order, with Strings in single quotes and
     * numbers bare: goods_name='null' when the name was never set, goods_price=12.0 for a price of
     * 12.
     */
    @Override
    public String toString() {
        // Labels are literal text, so renaming a field leaves its old label here until this string
        // is edited too.
        return "HOTData{" +
                "goods_id=" + goods_id +
                ", goods_commonid=" + goods_commonid +
                ", goods_name='" + goods_name + '\'' +
                ", store_id=" + store_id +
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
                ", evaluation_count=" + evaluation_count +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", forwardNum=" + forwardNum +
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
                ", store_avatar='" + store_avatar + '\'' +
                ", memberId=" + memberId +
                ", imageOrVideo='" + imageOrVideo + '\'' +
                '}';
    }
}

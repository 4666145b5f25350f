/*
 * Carries one goods record, together with a list label and a selection flag, as a Serializable
 * value object. Every field is a primitive or a String, so Java serialization can write the whole
 * object without needing any other type to be serializable. Three constructors cover a blank item,
 * a label-only item and a label plus a category number, while all other data arrives through
 * setters. Apart from the constructors and toString, each method only stores or returns one field.
 * goods_verify_msg and the two new price fields are public and are used directly, without
 * accessors.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class Goodsmap_item implements Serializable {

    /**
     * Starts as an empty string rather than null, so getLabel returns a non-null value for items
     * built with the no-arg constructor unless a caller stores null.
     */
    private String label = "";
    private boolean ischeck = false;//标记当前的item的是否被选中
    private int stcids;// 当前展示商品属于哪一个goods_class


    /**
     * Returns the int category number set by setStcids or the two-argument constructor. It is
     * separate from the goods_stcids text field, and changing one never updates the other.
     */
    public int getStcids() {
        return stcids;
    }

    public void setStcids(int stcids) {
        this.stcids = stcids;
    }

    /**
     * Read accessor for the selection flag. It is named ischeck() rather than isIscheck() or
     * getIscheck(), so callers must use this exact name.
     */
    public boolean ischeck() {

        return ischeck;
    }

    public void setIscheck(boolean ischeck) {

        this.ischeck = ischeck;
    }

    //商品普通属性

    private int goods_id;
    private int cartNum;//加入购物车时候有数量
    private int goods_commonid;
    private String goods_name;
    private int store_id;
    private String store_name;
    private int gc_id;
    private int gc_id_1;
    private int gc_id_2;
    private int gc_id_3;
    /**
     * Prices use mixed types: goods_price, packagingFee and price_discount are double, while
     * goods_promotion_price and goods_marketprice are float. Arithmetic that mixes them promotes
     * the floats to double.
     */
    private double goods_price;
    private float goods_promotion_price;
    private float goods_marketprice;
    private String goods_serial;
    private int goods_storage_alarm;
    private int goods_salenum;
    private int goods_collect;
    private String spec_name;
    /**
     * Stock and the alarm threshold are plain ints, and no code here compares them, so callers
     * must work out any low-stock state themselves.
     */
    private int goods_storage;
    private String goods_image;
    private String goods_body;
    private String mobile_body;
    private int goods_state;
    private int goods_verify;
    /**
     * Public and without accessors, so callers read or assign it directly; toString leaves it out.
     */
    public String goods_verify_msg;
    private int color_id;
    private int goods_freight;
    private boolean goods_commend;
    private int goods_commend_sort;
    private int evaluation_count;
    /**
     * Coordinates are stored as given and never range-checked. distance is separate text, and
     * nothing in this class computes it from longitude and latitude.
     */
    private double longitude;
    private double latitude;
    private int forwardNum;
    /**
     * Two separate text fields declared together; each has its own setter, and nothing keeps the
     * spec name and its value paired.
     */
    private String goods_spec, goods_specValue;
    private String goodsTag;//标签
    private double packagingFee;//打包费
    /**
     * Public doubles with no getters or setters. They start at 0.0, no code here ties them to
     * goods_price or price_discount, and they do not appear in toString.
     */
    public double newDiscountPrice;
    public double newGoodsPrice;

    /**
     * Category ids and area fields are held as text, unlike the int gc_id fields, so they are kept
     * exactly as received and never converted to numbers here.
     */
    private String goods_stcids, goods_areazone_areaid, goods_area_province, goods_area_city, goods_area_district, goods_area_town;
    private String goods_addtime, goods_edittime;
    private String  distance;
    private String store_avatar;

    private int memberId;   //当前商品的所属人的id

    /**
     * Starts at 0 and changes only through setCartNum. Nothing here checks it against
     * goods_storage, so a count above stock is stored as given.
     */
    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public String getStore_avatar() {
        return store_avatar;
    }
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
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

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }
    public double getGoods_price() {
        return goods_price;
    }

    /**
     * Takes an int and widens it into the float field, so only whole values can be stored through
     * this setter; setGoods_promotion_price(15) makes the getter return 15.0f.
     */
    public void setGoods_promotion_price(int goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }
    public float getGoods_promotion_price() {
        return goods_promotion_price;
    }

    /**
     * Uses the same int-to-float widening as the promotion price: setGoods_marketprice(20) is read
     * back as 20.0f.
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

    public void setDistance(String distance) {
        this.distance = distance;
    }
    public String getDistance() {
        return distance;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    public int getMemberId() {
        return memberId;
    }

    /**
     * Leaves every field at its default: label empty, flags false, numbers 0 and the other strings
     * null.
     */
    public Goodsmap_item() {
    }

    /**
     * Sets only the label; stcids and all goods data keep their defaults until the setters run.
     */
    public Goodsmap_item(String label) {
        this.label = label;

    }

    /**
     * The second argument goes into stcids, so an item built with ids 7 returns 7 from getStcids()
     * while ischeck stays false.
     */
    public Goodsmap_item(String label, int  ids) {
        this.label = label;
        this.stcids = ids;
    }

    /**
     * Declared after the constructors but, like every instance field, already 0 when any
     * constructor body runs. The flag is an int, not a boolean, so callers compare it to numbers.
     */
    private int isXianshi;

    public int getIsXianshi() {
        return isXianshi;
    }

    public void setIsXianshi(int isXianshi) {
        this.isXianshi = isXianshi;
    }

    /**
     * A stored double with no computation behind it; it starts at 0.0 and nothing here applies it
     * to goods_price.
     */
    private double  price_discount;


    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null string appears as 'null' inside quotes
        // and cannot be told apart from the literal text null; an unnamed item shows
        // goods_name='null'. ischeck, stcids, goods_verify_msg, newDiscountPrice and newGoodsPrice
        // are not included.
        return "Goodsmap_item{" +
                "label='" + label + '\'' +
                ", goods_id=" + goods_id +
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
                ", cartNum=" + cartNum +
                ", isXianshi=" + isXianshi +
                ", price_discount=" + price_discount +
                '}';
    }
}

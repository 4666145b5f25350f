/*
 * Serializable record of one goods listing: ids, category ids, prices, stock and sales counts,
 * descriptive text, area names, coordinates and times kept as strings. Callers fill it through
 * setters and read it back through getters. No method derives one field from another, so distance,
 * the discount prices and the coordinates stay exactly as supplied. Unset numbers read as 0,
 * booleans as false and strings as null, so a goods_id of 0 cannot be told apart from one that was
 * never set.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization writes the whole object.
 * With no serialVersionUID declared, Java derives one from the class structure, so adding or
 * removing a field makes instances serialized earlier unreadable.
 */
public class CommendGood implements Serializable{
    private int    goods_id;
    private int    goods_commonid;
    private String goods_name;
    private int    store_id;
    private String store_name;
    private String storeAvtar;
    /**
     * The four category ids are held independently; nothing checks that gc_id matches one of the
     * three numbered levels.
     */
    private int    gc_id;
    private int    gc_id_1;
    private int    gc_id_2;
    private int    gc_id_3;
    /**
     * These three prices are floats, while price_discount, newGoodsPrice and newDiscountPrice
     * further down are doubles; each is stored as given and none is computed from another.
     */
    private float  goods_price;
    private float  goods_promotion_price;
    private float  goods_marketprice;
    private String goods_serial;
    private int    goods_storage_alarm;
    private int    goods_salenum;
    private int    goods_collect;
    private String spec_name;
    private int    goods_storage;
    private String goods_image;
    private String goods_body;
    private String mobile_body;
    private int    goods_state;
    private int    goods_verify;
    private int    color_id;
    private int    goods_freight;
    private boolean    goods_commend;
    private int    goods_commend_sort;
    private int    evaluation_count;

    /**
     * Distance is kept as text exactly as supplied; it is not worked out from the longitude and
     * latitude below.
     */
    private String distance;

    private String goods_stcids;
    private String goods_areazone_areaid;
    private String goods_area_province;
    private String goods_area_city;
    private String goods_area_district;
    private String goods_area_town;
    /**
     * Add and edit times are strings, so sorting them or doing date arithmetic means parsing them
     * first.
     */
    private String goods_addtime;
    private String goods_edittime;

    /**
     * Both coordinates default to 0.0, so an instance whose position was never set reads as the
     * point 0,0 rather than as missing.
     */
    private double  longitude;
    private double  latitude;
    private int forwardNum;

	/**
	 * Returns the int declared a few lines below, which is 0 until setIsXianshi runs.
	 */
	public int getIsXianshi() {
		return isXianshi;
	}

	public void setIsXianshi(int isXianshi) {
		this.isXianshi = isXianshi;
	}

	private int isXianshi;
    
    private String goods_spec;
    private String goods_specValue;

    /**
     * Plain accessor pair for the double declared just after it; declaring a field after its
     * accessors has no effect on behavior.
     */
    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    private double price_discount;
    private String goodsTag;
    private double packagingFee;


    public void setGoods_id(int value) {
        this.goods_id = value;
    }

    public int getGoods_id() {
        return this.goods_id;
    }
    public void setGoods_commonid(int value) {
        this.goods_commonid = value;
    }

    public int getGoods_commonid() {
        return this.goods_commonid;
    }
    public void setGoods_name(String value) {
        this.goods_name = value;
    }

    public String getGoods_name() {
        return this.goods_name;
    }
    public void setStore_id(int value) {
        this.store_id = value;
    }

    public int getStore_id() {
        return this.store_id;
    }
    public void setStore_name(String value) {
        this.store_name = value;
    }

    public String getStore_name() {
        return this.store_name;
    }
    public void setGc_id(int value) {
        this.gc_id = value;
    }

    public int getGc_id() {
        return this.gc_id;
    }
    public void setGc_id_1(int value) {
        this.gc_id_1 = value;
    }

    public int getGc_id_1() {
        return this.gc_id_1;
    }
    public void setGc_id_2(int value) {
        this.gc_id_2 = value;
    }

    public int getGc_id_2() {
        return this.gc_id_2;
    }
    public void setGc_id_3(int value) {
        this.gc_id_3 = value;
    }

    public int getGc_id_3() {
        return this.gc_id_3;
    }
    /**
     * Takes an int although the field is a float, so the argument widens on assignment: passing 12
     * makes getGoods_price return 12.0, and this setter can only record whole amounts.
     */
    public void setGoods_price(int value) {
        this.goods_price = value;
    }

    public float getGoods_price() {
        return this.goods_price;
    }
    /**
     * Same int-to-float widening as setGoods_price: a call with 9 reads back as 9.0.
     */
    public void setGoods_promotion_price(int value) {
        this.goods_promotion_price = value;
    }

    public float getGoods_promotion_price() {
        return this.goods_promotion_price;
    }
    /**
     * Also takes an int, so a fractional market price such as 19.9 cannot be passed in through
     * this setter.
     */
    public void setGoods_marketprice(int value) {
        this.goods_marketprice = value;
    }

    public float getGoods_marketprice() {
        return this.goods_marketprice;
    }
    public void setGoods_serial(String value) {
        this.goods_serial = value;
    }

    public String getGoods_serial() {
        return this.goods_serial;
    }
    public void setGoods_storage_alarm(int value) {
        this.goods_storage_alarm = value;
    }

    public int getGoods_storage_alarm() {
        return this.goods_storage_alarm;
    }
    public void setGoods_salenum(int value) {
        this.goods_salenum = value;
    }

    public int getGoods_salenum() {
        return this.goods_salenum;
    }
    public void setGoods_collect(int value) {
        this.goods_collect = value;
    }

    public int getGoods_collect() {
        return this.goods_collect;
    }
    public void setSpec_name(String value) {
        this.spec_name = value;
    }

    public String getSpec_name() {
        return this.spec_name;
    }
    public void setGoods_storage(int value) {
        this.goods_storage = value;
    }

    public int getGoods_storage() {
        return this.goods_storage;
    }
    public void setGoods_image(String value) {
        this.goods_image = value;
    }

    public String getGoods_image() {
        return this.goods_image;
    }
    public void setGoods_body(String value) {
        this.goods_body = value;
    }

    public String getGoods_body() {
        return this.goods_body;
    }
    public void setMobile_body(String value) {
        this.mobile_body = value;
    }

    public String getMobile_body() {
        return this.mobile_body;
    }
    public void setGoods_state(int value) {
        this.goods_state = value;
    }

    public int getGoods_state() {
        return this.goods_state;
    }
    public void setGoods_verify(int value) {
        this.goods_verify = value;
    }

    public int getGoods_verify() {
        return this.goods_verify;
    }
    public void setColor_id(int value) {
        this.color_id = value;
    }

    public int getColor_id() {
        return this.color_id;
    }
    public void setGoods_freight(int value) {
        this.goods_freight = value;
    }

    public int getGoods_freight() {
        return this.goods_freight;
    }
    /**
     * The field is false until this runs; the getter below uses the get prefix rather than is.
     */
    public void setGoods_commend(boolean value) {
        this.goods_commend = value;
    }

    public boolean getGoods_commend() {
        return this.goods_commend;
    }
    public void setGoods_commend_sort(int value) {
        this.goods_commend_sort = value;
    }

    public int getGoods_commend_sort() {
        return this.goods_commend_sort;
    }
    public void setEvaluation_count(int value) {
        this.evaluation_count = value;
    }

    public int getEvaluation_count() {
        return this.evaluation_count;
    }
    public void setLongitude(double value) {
        this.longitude = value;
    }

    public double getLongitude() {
        return this.longitude;
    }
    public void setLatitude(double value) {
        this.latitude = value;
    }

    public double getLatitude() {
        return this.latitude;
    }
    public void setForwardNum(int value) {
        this.forwardNum = value;
    }

    public int getForwardNum() {
        return this.forwardNum;
    }
    public void setGoods_spec(String value) {
        this.goods_spec = value;
    }

    public String getGoods_spec() {
        return this.goods_spec;
    }
    public void setGoods_specValue(String value) {
        this.goods_specValue = value;
    }

    public String getGoods_specValue() {
        return this.goods_specValue;
    }
    public void setGoodsTag(String value) {
        this.goodsTag = value;
    }

    public String getGoodsTag() {
        return this.goodsTag;
    }
    public void setPackagingFee(double value) {
        this.packagingFee = value;
    }

    public double getPackagingFee() {
        return this.packagingFee;
    }
    public void setGoods_stcids(String value) {
        this.goods_stcids = value;
    }

    public String getGoods_stcids() {
        return this.goods_stcids;
    }
    public void setGoods_areazone_areaid(String value) {
        this.goods_areazone_areaid = value;
    }

    public String getGoods_areazone_areaid() {
        return this.goods_areazone_areaid;
    }
    public void setGoods_area_province(String value) {
        this.goods_area_province = value;
    }

    public String getGoods_area_province() {
        return this.goods_area_province;
    }
    public void setGoods_area_city(String value) {
        this.goods_area_city = value;
    }

    public String getGoods_area_city() {
        return this.goods_area_city;
    }
    public void setGoods_area_district(String value) {
        this.goods_area_district = value;
    }

    public String getGoods_area_district() {
        return this.goods_area_district;
    }
    public void setGoods_area_town(String value) {
        this.goods_area_town = value;
    }

    public String getGoods_area_town() {
        return this.goods_area_town;
    }
    public void setGoods_addtime(String value) {
        this.goods_addtime = value;
    }

    public String getGoods_addtime() {
        return this.goods_addtime;
    }
    public void setGoods_edittime(String value) {
        this.goods_edittime = value;
    }

    public String getGoods_edittime() {
        return this.goods_edittime;
    }

    /**
     * Accepts any string, including null or an empty one; no format is checked.
     */
    public void setDistance(String value) {
        this.distance = value;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setStoreAvtar(String value) {
        this.storeAvtar = value;
    }

    public String getStoreAvtar() {
        return this.storeAvtar;
    }


    /**
     * Like every other int id here, memberId reads as 0 until set.
     */
    private int memberId;

    public void setMemberId(int value) {
        this.memberId = value;
    }

    public int getMemberId() {
        return this.memberId;
    }

    /**
     * Two doubles held alongside the float goods_price and goods_promotion_price; nothing keeps
     * the pairs in step, so code that updates one must update the other itself.
     */
    private double  newGoodsPrice;
    private double  newDiscountPrice;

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

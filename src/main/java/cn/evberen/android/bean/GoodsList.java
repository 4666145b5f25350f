/*
 * Carries one product as it is listed for browsing: its identity and category levels, its store
 * and the store's location, prices and discount, stock and sales counts, spec text, media items,
 * distance and cart quantity. Values are filled and read one field at a time through getters and
 * setters. No method computes or checks anything, so a derived figure such as a distance or
 * discount arrives ready-made as a stored value. The promotion and market prices each have a float
 * setter and an int setter. The recommend flag has both an is- and a get- accessor, and both read
 * the same field. The class declares Parcelable and reports 0 from describeContents.
 */
package cn.evberen.android.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressLint("ParcelCreator")
public class GoodsList implements Parcelable{
    //商品id
    private int goods_id;
    //商品名
    private String goods_name;
    //商品广告图
    private String goods_image;
    //商品价格
    private double goods_price;
    /**
     * Review count; set through setEvaluation_count further down, which is its only writer.
     */
    private int evaluation_count;//评论次数

    //门店id
    private int store_id;
    //门店名称
    private String store_name;
    //销量
    private int goods_salenum;

    //门店经营类目
    private String goods_stcids;
    //店铺所在区域
    private String goods_areazone_areaid;
    //店铺所在省
    private String goods_area_province;
    //店铺所在市
    private String goods_area_city;
    //店铺所在区
    private String goods_area_district;
    //店铺所在镇
    private String goods_area_town;

    //门店头像
    private String storeAvtar;
    /**
     * 智能排序 商品发布时间
     */
    private String goods_addtime;
    /**
     * Edit time is kept as raw text next to goods_addtime; neither is parsed or compared here.
     */
    private String goods_edittime;
    /**
     * Cart quantity for this product, stored as given with no bound against goods_storage.
     */
    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public int getCartNum() {
        return cartNum;
    }

    //购物车数量
    private int cartNum;

    //商品促销价
    private float goods_promotion_price;
    //市场价
    private float goods_marketprice;
    //秒杀不为0
    private int isXianshi;
    /**
     * Float overload: a float argument such as 9.9f resolves here and is stored unchanged, while
     * an int literal such as 10 resolves to the int overload below.
     */
    public void setGoods_promotion_price(float goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }
    public void setGoods_marketprice(float goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    /**
     * Any non-zero value marks the product as a flash sale; zero means it is not one.
     */
    public int getIsXianshi() {
        return isXianshi;
    }

    public void setIsXianshi(int isXianshi) {
        this.isXianshi = isXianshi;
    }

    /**
     * Discount is a double stored as given; the promotion price is not recomputed from it.
     */
    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    //折扣
    private double price_discount;

    /**
     * Same field as getGoods_commend, so both accessors always agree.
     */
    public boolean isGoods_commend() {
        return goods_commend;
    }

    /**
     * Returns the stored list reference, not a copy; null until setImageOrVideo runs.
     */
    public List<ImageorVideo> getImageOrVideo() {
        return imageOrVideo;
    }

    public void setImageOrVideo(List<ImageorVideo> imageOrVideo) {

        // Keeps the caller's list itself, so later edits to that list show through the getter.
        this.imageOrVideo = imageOrVideo;
    }

    private List<ImageorVideo> imageOrVideo;
    /*商品id*/
    public void setGoods_id(int v) {
        this.goods_id = v;
    }
    public int getGoods_id() {
        return this.goods_id;
    }
    /*关联id*/
    public void setGoods_commonid(int v) {
        // Link ID shared with related goods records, distinct from goods_id, which identifies this
        // single item.
        this.goods_commonid = v;
    }
    public int getGoods_commonid() {
        return this.goods_commonid;
    }
    /*商品名称*/
    public void setGoods_name(String v) {
        this.goods_name = v;
    }
    public String getGoods_name() {
        return this.goods_name;
    }
    /*门店ID*/
    public void setStore_id(int v) {
        this.store_id = v;
    }
    public int getStore_id() {
        return this.store_id;
    }
    /*店铺名称（冗余）*/
    public void setStore_name(String v) {
        this.store_name = v;
    }
    public String getStore_name() {
        return this.store_name;
    }
    /*商品分类（最后一级）*/
    public void setGc_id(int v) {
        // gc_id holds the last-level category, while gc_id_1 to gc_id_3 hold each level
        // separately; nothing keeps them consistent.
        this.gc_id = v;
    }
    public int getGc_id() {
        return this.gc_id;
    }
    /*一级分类*/
    public void setGc_id_1(int v) {
        this.gc_id_1 = v;
    }
    public int getGc_id_1() {
        return this.gc_id_1;
    }
    /*二级分类*/
    public void setGc_id_2(int v) {
        this.gc_id_2 = v;
    }
    public int getGc_id_2() {
        return this.gc_id_2;
    }
    /*三级分类*/
    public void setGc_id_3(int v) {
        this.gc_id_3 = v;
    }
    public int getGc_id_3() {
        return this.gc_id_3;
    }
    /*商品价格*/
    public void setGoods_price(double v) {
        this.goods_price = v;
    }
    public double getGoods_price() {
        return this.goods_price;
    }
    /*商品促销价格*/
    public void setGoods_promotion_price(int v) {
        // The int widens to float on assignment, so 25 is stored as 25.0f; ints above 2^24 can
        // lose precision in float.
        this.goods_promotion_price = v;
    }
    public float getGoods_promotion_price() {
        return this.goods_promotion_price;
    }
    /*市场价*/
    public void setGoods_marketprice(int v) {
        // Same widening as the promotion price: an int such as 99 is stored as 99.0f.
        this.goods_marketprice = v;
    }
    public float getGoods_marketprice() {
        return this.goods_marketprice;
    }
    /*商家货号*/
    public void setGoods_serial(String v) {
        this.goods_serial = v;
    }
    public String getGoods_serial() {
        return this.goods_serial;
    }
    /*库存报警值*/
    public void setGoods_storage_alarm(int v) {
        this.goods_storage_alarm = v;
    }
    public int getGoods_storage_alarm() {
        return this.goods_storage_alarm;
    }
    /*商品销售(付款)*/
    public void setGoods_salenum(int v) {
        this.goods_salenum = v;
    }
    public int getGoods_salenum() {
        return this.goods_salenum;
    }
    /*获取到的商品收藏人数*/
    public void setGoods_collect(int v) {
        this.goods_collect = v;
    }
    public int getGoods_collect() {
        return this.goods_collect;
    }
    /*获取规格名称*/
    public void setSpec_name(String v) {
        this.spec_name = v;
    }
    public String getSpec_name() {
        return this.spec_name;
    }
    /*商品库存*/
    public void setGoods_storage(int v) {
        this.goods_storage = v;
    }
    public int getGoods_storage() {
        return this.goods_storage;
    }
    /*商品默认封面图*/
    public void setGoods_image(String v) {
        this.goods_image = v;
    }
    public String getGoods_image() {
        return this.goods_image;
    }
    /*商品描述以web端数据为主*/
    public void setGoods_body(String v) {
        this.goods_body = v;
    }
    public String getGoods_body() {
        return this.goods_body;
    }
    /*手机端商品描述*/
    public void setMobile_body(String v) {
        this.mobile_body = v;
    }
    public String getMobile_body() {
        return this.mobile_body;
    }
    /*商品状态*/
    public void setGoods_state(int v) {
        this.goods_state = v;
    }
    public int getGoods_state() {
        return this.goods_state;
    }
    /*商品审核状态*/
    public void setGoods_verify(int v) {
        this.goods_verify = v;
    }
    public int getGoods_verify() {
        return this.goods_verify;
    }
    /*商品选择的规格颜色Id*/
    public void setColor_id(int v) {
        this.color_id = v;
    }
    public int getColor_id() {
        return this.color_id;
    }
    /*商品邮费, 默认为0表示免邮费*/
    public void setGoods_freight(int v) {
        // Freight is an int, so fractional shipping costs cannot be held; zero is the
        // free-shipping case.
        this.goods_freight = v;
    }
    public int getGoods_freight() {
        return this.goods_freight;
    }
    /*商品推荐标志*/
    public void setGoods_commend(boolean v) {
        this.goods_commend = v;
    }
    public boolean getGoods_commend() {
        return this.goods_commend;
    }
    /*推荐排序*/
    public void setGoods_commend_sort(int v) {
        this.goods_commend_sort = v;
    }
    public int getGoods_commend_sort() {
        return this.goods_commend_sort;
    }
    /*评价次数*/
    public void setEvaluation_count(int v) {
        this.evaluation_count = v;
    }
    public int getEvaluation_count() {
        return this.evaluation_count;
    }
    /*经度*/
    public void setLongitude(double v) {
        // Coordinates are stored as doubles; the distance field is not computed from them here.
        this.longitude = v;
    }
    public double getLongitude() {
        return this.longitude;
    }
    /*纬度*/
    public void setLatitude(double v) {
        this.latitude = v;
    }
    public double getLatitude() {
        return this.latitude;
    }
    /*转发次数*/
    public void setForwardNum(int v) {
        this.forwardNum = v;
    }
    public int getForwardNum() {
        return this.forwardNum;
    }
    /*和规格值对应值*/
    public void setGoods_spec(String v) {
        // goods_spec holds spec values and goods_specValue their IDs, both as unparsed strings
        // that the caller keeps in step.
        this.goods_spec = v;
    }
    public String getGoods_spec() {
        return this.goods_spec;
    }
    /*规格值id*/
    public void setGoods_specValue(String v) {
        this.goods_specValue = v;
    }
    public String getGoods_specValue() {
        return this.goods_specValue;
    }
    private String goods_spec;
    private String goods_specValue;

    /*商品标签*/
    public void setGoodsTag(String v) {
        this.goodsTag = v;
    }
    public String getGoodsTag() {
        return this.goodsTag;
    }
    private String goodsTag;
    /*商品单价包装费*/
    public void setPackagingFee(double v) {
        // Per-unit packaging fee; multiplying by cartNum or adding up totals is left to the
        // caller.
        this.packagingFee = v;
    }
    public double getPackagingFee() {
        return this.packagingFee;
    }
    private double packagingFee;
    /**
     * Forward count, written only through setForwardNum.
     */
    private int forwardNum;

    private double latitude;//纬度

    private double longitude;//经度
    private int goods_verify;

    private int gc_id_3;
    private int gc_id_2;

    private int gc_id_1;

    private int gc_id;
    private int color_id;
    private int goods_freight;
    private boolean goods_commend;
    private int goods_commend_sort;

    private int goods_collect;

    private int goods_storage;

    private String goods_body;

    private String mobile_body;

    private int goods_state;

    private int goods_commonid;
    private int goods_storage_alarm;
    private String goods_serial;
    /**
     * Member ID; 0 until setMemberId is called.
     */
    private int memberId;

    /**
     * Distance arrives as text, possibly with units, so it can be shown directly but not compared
     * numerically without parsing.
     */
    private String distance;//距离

    private String spec_name;

    public String getGoods_areazone_areaid() {
        return goods_areazone_areaid;
    }
    /**
     * The parameter is named area_id but is written to goods_areazone_areaid.
     */
    public void setGoods_areazone_areaid(String area_id) {
        this.goods_areazone_areaid = area_id;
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



    /**
     * Add time is kept as a string used for sorting by release time; string order matches time
     * order only if every value shares one fixed-width format.
     */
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
    public void setGoods_stcids(String goods_stcids) {
        this.goods_stcids = goods_stcids;
    }
    public String getGoods_stcids() {
        return goods_stcids;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
    public String getDistance() {
        return distance;
    }

    public String getStoreAvtar() {
        return storeAvtar;
    }
    public void setStoreAvtar(String storeAvtar) {
        this.storeAvtar = storeAvtar;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns 0, telling Android that the parcelled form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

/*
 * Holds one goods record as plain fields, each with a getter and a setter, and has no logic beyond
 * toString. Nothing checks or relates the values: prices, stock, cart counts and flags are stored
 * exactly as set. Unset fields keep Java defaults (0, 0.0, false, null). The fields sit in two
 * declaration blocks, the second after the promotion-flag accessors, but all belong to the same
 * object. toString prints only part of this state, so log output does not show every field.
 */
package cn.evberen.android.bean;

public class SearchGoodsBean {
    /**
     * An int id, so a record whose id was never set reads 0; the bean keeps no separate marker for
     * a missing id.
     */
    private int goods_id;
    /**
     * Kept beside goods_id with no link between them; setting one never changes the other.
     */
    private int goods_commonid;
    private String goods_name; //商品名称
    private int store_id; //店铺id
    private String store_name; //店铺名称
    private int gc_id; //分类id
    /**
     * The three numbered class ids are independent ints, and nothing keeps them consistent with
     * gc_id or with each other.
     */
    private int gc_id_1;
    private int gc_id_2;
    private int gc_id_3;
    /**
     * Every price in this class is a double, so arithmetic on them is binary floating point: 0.1
     * plus 0.2 gives 0.30000000000000004, and amounts shown to users need rounding.
     */
    private double goods_price; //商品价格
    private double goods_promotion_price; //商品促销价格
    /**
     * The market price has no relation to goods_price or goods_promotion_price inside the bean,
     * and nothing checks that it is the higher of them.
     */
    private double goods_marketprice;
    private String goods_serial; //商品货号
    /**
     * The alarm threshold is never compared with goods_storage here, so storing a stock level
     * below it raises nothing.
     */
    private int goods_storage_alarm; //库存报警值
    private int goods_salenum; //销售数量
    private int goods_collect; //商品收藏数量
    private String spec_name;
    /**
     * spec_name and goods_spec are plain strings; the bean neither splits nor pairs them.
     */
    private String goods_spec;
    /**
     * The setters do not validate stock, so a negative value, or one below cartNum, is stored as
     * given.
     */
    private int goods_storage; //商品库存
    private String goods_image; //商品主图
    private String goods_body; //PC端商品描述
    private String mobile_body; //手机端商品描述
    /**
     * State and verify are raw ints with no constants in this class, so this bean does not define
     * what their codes mean.
     */
    private int goods_state; //商品状态
    private int goods_verify; //商品审核
    private int color_id; //颜色规格id
    private double goods_freight; //运费
    /**
     * Most boolean flags here are read through is-prefixed getters; favorites has only
     * getFavorites, and focus has both isFocus and getFocus.
     */
    private boolean goods_commend; //商品推荐
    private boolean packageMall;//是否是套餐活动
    private int evaluation_count; //评价数量
    private boolean tejia; //是否是特价活动
    private boolean mansong; //是否是满送活动
    private boolean favorites; //是否已收藏
    /**
     * Not capped at goods_storage; setCartNum stores any int, including zero or a negative count.
     */
    private int cartNum; //购物车里面所有此商品的数量
    /**
     * Coordinates default to 0.0, which is itself a valid point, so an unset location cannot be
     * told apart from one at longitude 0, latitude 0.
     */
    private double longitude;	//经度
    private double latitude;	//纬度
    /**
     * Nothing in the bean subtracts this from goods_price or newGoodsPrice; every price field is
     * stored independently.
     */
    private double price_discount;	//抵扣价格
    /**
     * The packaging fee and goods_freight are separate doubles, and no total that includes them is
     * computed here.
     */
    private double packagingFee;
    private int forwardNum;
    private int memberId;
    /**
     * Distance is held as text, not a number, and is not derived from longitude and latitude.
     */
    private String distance;
    /**
     * An int rather than a boolean; its getter is getIsXianshi, so the JavaBeans property name is
     * isXianshi, not xianshi.
     */
    private int isXianshi;
    private String store_avatar;
    private int store_sort;
    /**
     * newGoodsPrice and newDiscountPrice are set separately from goods_price and price_discount;
     * no setter updates the other pair.
     */
    private double newGoodsPrice;
    private double newDiscountPrice;
    /**
     * Defaults to false until set; like the other flags, it has no effect on any price field in
     * the bean.
     */
    private boolean firstOrder;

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

    /**
     * These flag getters use the is prefix, so the JavaBeans properties are named packageMall,
     * firstOrder, mansong and tejia.
     */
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

    public boolean isTejia() {
        return tejia;
    }

    public void setTejia(boolean tejia) {
        this.tejia = tejia;
    }

    /**
     * A second block of fields on the same object; toString prints none of the fields from here
     * down.
     */
    private boolean focus;
    private String goodsTag;
    /**
     * The add and edit times are kept as text; the bean does not parse them or check that the edit
     * time follows the add time.
     */
    private String goods_addtime;
    private String goods_edittime;
    private String goods_stcids;
    /**
     * The area id and the province, city, district and town names are separate strings with no
     * consistency check between them.
     */
    private String goods_areazone_areaid;
    private String goods_area_province;
    private String goods_area_city;
    private String goods_area_district;
    private String goods_area_town;
    private String imageOrVideo;


    /**
     * store_sort is a plain int; nothing in the bean orders records by it.
     */
    public int getStore_sort() {
        return store_sort;
    }

    public void setStore_sort(int store_sort) {
        this.store_sort = store_sort;
    }

    public int getIsXianshi() {
        return isXianshi;
    }

    public void setIsXianshi(int isXianshi) {
        this.isXianshi = isXianshi;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getImageOrVideo() {
        return imageOrVideo;
    }

    public void setImageOrVideo(String imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }

    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    /**
     * Reads the same field as getFocus below, so either name returns the flag.
     */
    public boolean isFocus() {
        return focus;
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

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean getFocus() {
        return focus;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    /**
     * This get-prefixed method is the only reader for favorites, unlike the is-prefixed getters of
     * the other flags.
     */
    public boolean getFavorites() {
        return favorites;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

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

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public int getGc_id_1() {
        return gc_id_1;
    }

    public void setGc_id_1(int gc_id_1) {
        this.gc_id_1 = gc_id_1;
    }

    public int getGc_id_2() {
        return gc_id_2;
    }

    public void setGc_id_2(int gc_id_2) {
        this.gc_id_2 = gc_id_2;
    }

    public int getGc_id_3() {
        return gc_id_3;
    }

    public void setGc_id_3(int gc_id_3) {
        this.gc_id_3 = gc_id_3;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(double goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public double getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(double goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_serial() {
        return goods_serial;
    }

    public void setGoods_serial(String goods_serial) {
        this.goods_serial = goods_serial;
    }

    public int getGoods_storage_alarm() {
        return goods_storage_alarm;
    }

    public void setGoods_storage_alarm(int goods_storage_alarm) {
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

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_body() {
        return goods_body;
    }

    public void setGoods_body(String goods_body) {
        this.goods_body = goods_body;
    }

    public String getMobile_body() {
        return mobile_body;
    }

    public void setMobile_body(String mobile_body) {
        this.mobile_body = mobile_body;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public int getGoods_verify() {
        return goods_verify;
    }

    public void setGoods_verify(int goods_verify) {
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
        return goods_commend;
    }

    public void setGoods_commend(boolean goods_commend) {
        this.goods_commend = goods_commend;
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

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Prints a subset of fields: ids, names, category ids, prices, stock, bodies, state, freight,
     * evaluation count, coordinates, forwardNum and distance. It leaves out the flags, cart count,
     * discounts, fees, member and store extras, and the whole second field block.
     */
    @Override
    public String toString() {
        // Concatenation turns a null string into the text null, so an unset goods_name prints as
        // goods_name='null'; distance is the one string printed without quotes.
        return "SearchGoodsBean{" +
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
                ", goods_spec='" + goods_spec + '\'' +
                ", goods_storage=" + goods_storage +
                ", goods_image='" + goods_image + '\'' +
                ", goods_body='" + goods_body + '\'' +
                ", mobile_body='" + mobile_body + '\'' +
                ", goods_state=" + goods_state +
                ", goods_verify=" + goods_verify +
                ", color_id=" + color_id +
                ", goods_freight=" + goods_freight +
                ", goods_commend=" + goods_commend +
                ", evaluation_count=" + evaluation_count +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", forwardNum=" + forwardNum +
                ", distance=" + distance +
                '}';
    }



}

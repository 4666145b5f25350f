/*
 * Holds one goods listing for display: goods, store and category ids, prices, sales count, image,
 * location, distance text, activity text and four boolean flags. Every member is a plain getter or
 * setter with no logic, so no value such as distance or discount is computed from the others here.
 */
package cn.evberen.android.bean;

public class TejiaBean {

    /**
     * gc_id and the three gc_id_ levels are independent ints; nothing checks that they agree, and
     * each is 0 when absent.
     */
    private int gc_id_1;
    private int goods_id;
    private int gc_id;
    /**
     * An int, so it holds whole amounts only, while goods_price and price_discount are doubles.
     */
    private int goods_marketprice;
    /**
     * Distance is stored text; it is not derived from longitude and latitude here.
     */
    private String distance;
    private String goods_image;
    private int gc_id_2;
    private int gc_id_3;
    private int goods_salenum;
    /**
     * Kept as received; nothing here relates it to goods_price.
     */
    private double price_discount;
    private double goods_price;
    private String activityInfo;
    private String store_name;
    private int store_id;
    /**
     * Coordinates default to 0.0, which cannot be told apart from a real zero coordinate.
     */
    private double longitude;
    private double latitude;
    private String goods_name;
    /**
     * The four flags default to false, so a flag missing from the source data reads as false.
     */
    private boolean tejia;
    private boolean packageMall;//多商品拼合购
    private boolean firstOrder;//首单商品
    private boolean mansong;//满送或满减商品

    /**
     * 店铺分类
     */
    private String store_class_name;
    
    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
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
     * Takes an int, so a caller holding a fractional price must convert it before calling.
     */
    public void setGoods_marketprice(int goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public int getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }


    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    public double getPrice_discount() {
        return price_discount;
    }

    public void setStore_class_name(String store_class_name) {
        this.store_class_name = store_class_name;
    }

    public String getStore_class_name() {
        return store_class_name;
    }
    
    public void setTejia(boolean tejia) {
        this.tejia = tejia;
    }

    /**
     * The boolean getters here use the get prefix rather than is.
     */
    public boolean getTejia() {
        return tejia;
    }

    public void setPackageMall(boolean packageMall) {
        this.packageMall = packageMall;
    }

    public boolean getPackageMall() {
        return packageMall;
    }

    public void setFirstOrder(boolean firstOrder) {
        this.firstOrder = firstOrder;
    }

    public boolean getFirstOrder() {
        return firstOrder;
    }

    public void setMansong(boolean mansong) {
        this.mansong = mansong;
    }

    /**
     * Returns false unless setMansong(true) was called or the flag was filled in.
     */
    public boolean getMansong() {
        return mansong;
    }

}

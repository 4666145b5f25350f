/*
 * Models one goods line of a cart as a bean that is both an Observable and an Observer, so its
 * selection can be pushed to listeners and received from a notifier. changeChecked flips the
 * line's own selection and notifies observers with a null argument. update accepts a Boolean
 * argument and copies it into the selection. These pair with SelrozoCartReturn, whose
 * changeChecked sends a Boolean and whose update ignores the argument and recomputes from its line
 * list. Neither update re-notifies, so the two sides never loop, and this class never calls
 * addObserver itself.
 */
package cn.evberen.android.bean;

import java.util.Observable;
import java.util.Observer;

/**
 * 散客购物车的第二层bean
 */

public class SelrozoCart extends Observable implements Observer {
    /**
     * One goods line in the cart. It observes its store row (SelrozoCartReturn) and is observed by
     * it, so selection flows both ways.
     */
    private int cart_id; //购物车表id
    private int buyer_id; //买家id
    private int store_id; //店铺id
    private String store_name; //店铺名称
    /**
     * Two getter/setter pairs, Store__avatar and Store_avatar, are bound to this one field, so a
     * write through either pair is seen by both.
     */
    private String store_avatar;

    /**
     * 商品id
     */
    private int goods_id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品价格
     */
    private double goods_price;
    /**
     * 商品数量
     */
    private int goods_num;
    /**
     * 商品图片
     */
    private String goods_image;
    /**
     * 组合套装 ID
     */
    private int bl_id;
    /**
     * 商品规格名称
     */
    private String goods_spec;
    /**
     * 商品选择的规格名称值
     */
    private String goods_specValue;

    /**
     *多规格多个用逗号分隔，加载列表时循环判断显示
     */
    private String spec_key;

    /**
     *多规格对应的规格值，显示时对应于spec_key
     */
    private String spec_key_value;

    /**
     *商品原价
     */
    private double goods_marketprice;

    /**
     *是否是选中的商品，默认未选中
     */
    private boolean isSelected;
    private String goodsTag;
    private int memberId;
    /**
     * Only stored; nothing skips deleted lines, so the store-level recompute in SelrozoCartReturn
     * still counts a deleted line's selection.
     */
    private boolean delFlag; //行是否被删
    private int goods_storage;
    private int isXianshi;//是否是限时购
    private double packagingFee;
    private double newGoodsPrice;
    private double newDiscountPrice;
    /**
     * Prices are doubles with no links between them: goods_price, goods_marketprice, the new pair
     * and price_discount are each set on their own.
     */
    private double price_discount;



    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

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

    public double getPackagingFee() {
        return packagingFee;
    }

    public void setPackagingFee(double packagingFee) {
        this.packagingFee = packagingFee;
    }

    public String getSpec_key_value() {
        return spec_key_value;
    }

    public void setSpec_key_value(String spec_key_value) {
        this.spec_key_value = spec_key_value;
    }

    public int getIsXianshi() {
        return isXianshi;
    }

    public void setIsXianshi(int isXianshi) {
        this.isXianshi = isXianshi;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the flag without setChanged or notifyObservers, so a store row observing this line is
     * not recomputed; use changeChecked when listeners must follow the change.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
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

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public int getBl_id() {
        return bl_id;
    }

    public void setBl_id(int bl_id) {
        this.bl_id = bl_id;
    }

    public String getGoods_specValue() {
        return goods_specValue;
    }

    public void setGoods_specValue(String goods_specValue) {
        this.goods_specValue = goods_specValue;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public String getStore__avatar() {
        return store_avatar;
    }

    public void setStore__avatar(String store__avatar) {
        this.store_avatar = store__avatar;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public double getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(double goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    /**
     * Omits spec_key_value, goodsTag, memberId, delFlag, goods_storage, isXianshi, the fees, and
     * the new and discount prices, and labels goods_specValue as spec_value.
     */
    @Override
    public String toString() {
        return "SelrozoCart{" +
                "cart_id=" + cart_id +
                ", buyer_id=" + buyer_id +
                ", store_id=" + store_id +
                ", store_name='" + store_name + '\'' +
                ", store_avatar='" + store_avatar + '\'' +
                ", goods_id=" + goods_id +
                ", goods_name='" + goods_name + '\'' +
                ", goods_price=" + goods_price +
                ", goods_num=" + goods_num +
                ", goods_image='" + goods_image + '\'' +
                ", bl_id=" + bl_id +
                ", goods_spec='" + goods_spec + '\'' +
                ", spec_value='" + goods_specValue + '\'' +
                ", spec_key='" + spec_key + '\'' +
                ", goods_marketprice=" + goods_marketprice +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Flips the selection and broadcasts the change. Example: a store row has three lines, two of
     * them selected. Toggling the third from false to true makes the store's update see all three
     * selected and set its own flag to true, while toggling any line off sets it to false.
     */
    public void changeChecked() {
        isSelected = !isSelected;
        // Required because Observable.notifyObservers sends nothing unless hasChanged is true, and
        // it clears that flag afterwards, so each toggle needs its own call.
        setChanged();
        // The no-argument form passes null, which SelrozoCartReturn.update ignores. Since no
        // Boolean is sent, another line observing this one would leave its own selection alone.
        notifyObservers();
    }

    /**
     * Accepts only Boolean arguments, as sent by the store row's changeChecked; null or any other
     * type leaves the selection unchanged.
     */
    @Override
    public void update(Observable o, Object arg) {
        if(arg instanceof Boolean){
            // Sets the flag without notifying, so a store-wide toggle does not echo back to the
            // store and trigger a recompute for every line.
            isSelected = (boolean) arg;
        }
    }
}

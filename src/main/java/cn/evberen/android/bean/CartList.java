/*
 * Holds one cart line: buyer and store details, the goods item with its price, quantity, image and
 * spec strings, stock, selection state, packaging fee and a list position. It is Serializable, and
 * every field is a primitive or a String, so default Java serialization covers them all. Fields
 * are reached through plain getters and setters, except goods_storage, which is a public field
 * read and written directly.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class CartList implements Serializable {

    private int cart_id;
    private int buyer_id;
    private int store_id;
    private String store_name;
    private String store_avatar;
    private int goods_id;
    private String goods_name;
    /**
     * A float keeps about seven significant digits, so a price such as 19.99 is stored only
     * approximately. packagingFee below uses double.
     */
    private float goods_price;
    /**
     * Any int is accepted, including zero or negative counts, and nothing here checks it against
     * goods_storage.
     */
    private int goods_num;
    private String goods_image;
    /**
     * goods_spec, goods_specValue, spec_key and spec_key_value are kept as given text; nothing
     * here parses them or links one to another.
     */
    private String goods_spec;
    private String goods_specValue;
    private int bl_id;
    private String spec_key;
    private String spec_key_value;
    /**
     * Has no accessors, so callers read and write the field directly.
     */
    public int goods_storage;
    /**
     * False until setSelect runs, and read back through getSelect rather than an is-prefixed
     * getter.
     */
    private boolean select;

    /**
     * A double that defaults to 0.0, so an unset fee adds nothing when summed.
     */
    private double packagingFee;
    /**
     * Defaults to 0 until set, unlike CartAddDeleteEvent's list position, which starts at -1.
     */
    private int positionInGoodsList;

    public String getSpec_key_value() {
        return spec_key_value;
    }

    public void setSpec_key_value(String spec_key_value) {
        this.spec_key_value = spec_key_value;
    }


    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public int getBuyer_id() {
        return buyer_id;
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

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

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

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setBl_id(int bl_id) {
        this.bl_id = bl_id;
    }

    public int getBl_id() {
        return bl_id;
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

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getSelect() {
        return select;
    }

    public double getPackagingFee() {
        return packagingFee;
    }

    public void setPackagingFee(double packagingFee) {
        this.packagingFee = packagingFee;
    }

    public int getPositionInGoodsList() {
        return positionInGoodsList;
    }

    public void setPositionInGoodsList(int positionInGoodsList) {
        this.positionInGoodsList = positionInGoodsList;
    }
}

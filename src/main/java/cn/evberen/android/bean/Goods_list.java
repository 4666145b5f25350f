/*
 * Holds one goods entry as a plain data carrier with no logic of its own. Each setter stores its
 * argument unchanged and each getter hands the stored value back, so the object only reflects what
 * callers or a field-by-field mapper put into it. Most fields are private and reached through
 * get/set pairs, while newGoodsPrice and newDiscountPrice are public and are read or written
 * directly. Many values that look numeric or flag-like, such as storage, freight and the is_
 * fields, are kept as text and never parsed here.
 */
package cn.evberen.android.bean;

import java.util.List;

public class Goods_list {

      /**
       * Public and without accessors, so callers read and assign these two prices directly. Both
       * start at 0.0f until something writes them, and nothing in the class keeps them in step
       * with goods_price.
       */
      public float newGoodsPrice;
      public float newDiscountPrice;
    /**
     * Primitive int, so an entry that never receives a count reports 0 rather than null.
     */
    private int goods_num;
    private int goods_id;
    private String goods_commonid;
    private  String gc_id;
    private String store_id;
    private String goods_name;
    /**
     * Boxed Float, unlike the float setter and getter: it starts as null, the setter boxes its
     * argument, and the getter unboxes it.
     */
    private Float goods_price;
    private String spec;
    private String store_name;
    private String goods_image;
    private String transport_id;
    private String goods_freight;
    private String goods_trans_v;
    private String goods_vat;
    private String goods_storage;
    private String goods_storage_alarm;
    private String is_fcode;
    private String  have_gift;
    /**
     * Both flags are primitives and read false until their setters are called.
     */
    private boolean state;
    private boolean storage_state;
    private String groupbuy_info;

    /**
     * Held as a single object reference that this class never creates or inspects, so it stays
     * null until setXianshi_info is called.
     */
    private Xianshiinfo xianshi_info;
    private String is_chain;
    private String is_book ;
    private String book_down_payment;
    private String book_final_payment;
    private String book_down_time;
    /**
     * cart_id and bl_id are primitive ints and read 0 when unset, so here 0 cannot be told apart
     * from a missing value.
     */
    private int cart_id ;
    private int bl_id;
    /**
     * Stored by reference: setContractlist keeps the caller's list and getContractlist returns
     * that same list, so adding or removing items through either side changes what the other sees.
     * It stays null until set.
     */
    private List<Contractlist> contractlist;
    private boolean ifsole;
    /**
     * Kept as text exactly as received; nothing here derives goods_total from goods_num and a
     * price.
     */
    private String goods_total;
    private String goods_image_url;
    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }
    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_commonid(String goods_commonid) {
        this.goods_commonid = goods_commonid;
    }
    public String getGoods_commonid() {
        return goods_commonid;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }
    public String getGc_id() {
        return gc_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
    public String getStore_id() {
        return store_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    public String getGoods_name() {
        return goods_name;
    }

    /**
     * The float argument is boxed into the Float field, so after any call the field is non-null.
     */
    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }
    /**
     * Unboxes the Float field, so calling this before setGoods_price has stored a value throws
     * NullPointerException; after setGoods_price(12.5f) it returns 12.5f.
     */
    public float getGoods_price() {
        return goods_price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
    public String getSpec() {
        return spec;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
    public String getStore_name() {
        return store_name;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
    public String getGoods_image() {
        return goods_image;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }
    public String getTransport_id() {
        return transport_id;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }
    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_trans_v(String goods_trans_v) {
        this.goods_trans_v = goods_trans_v;
    }
    public String getGoods_trans_v() {
        return goods_trans_v;
    }

    public void setGoods_vat(String goods_vat) {
        this.goods_vat = goods_vat;
    }
    public String getGoods_vat() {
        return goods_vat;
    }

    public void setGoods_storage(String goods_storage) {
        this.goods_storage = goods_storage;
    }
    public String getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage_alarm(String goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }
    public String getGoods_storage_alarm() {
        return goods_storage_alarm;
    }

    public void setIs_fcode(String is_fcode) {
        this.is_fcode = is_fcode;
    }
    public String getIs_fcode() {
        return is_fcode;
    }

    public void setHave_gift(String have_gift) {
        this.have_gift = have_gift;
    }
    public String getHave_gift() {
        return have_gift;
    }

    public void setState(boolean state) {
        this.state = state;
    }
    public boolean getState() {
        return state;
    }

    public void setStorage_state(boolean storage_state) {
        this.storage_state = storage_state;
    }
    public boolean getStorage_state() {
        return storage_state;
    }

    public void setGroupbuy_info(String groupbuy_info) {
        this.groupbuy_info = groupbuy_info;
    }
    public String getGroupbuy_info() {
        return groupbuy_info;
    }

    public void setXianshi_info(Xianshiinfo xianshi_info) {
        this.xianshi_info = xianshi_info;
    }
    public Xianshiinfo getXianshi_info() {
        return xianshi_info;
    }

    public void setIs_chain(String is_chain) {
        this.is_chain = is_chain;
    }
    public String getIs_chain() {
        return is_chain;
    }

    public void setIs_book(String is_book) {
        this.is_book = is_book;
    }
    public String getIs_book() {
        return is_book;
    }

    public void setBook_down_payment(String book_down_payment) {
        this.book_down_payment = book_down_payment;
    }
    public String getBook_down_payment() {
        return book_down_payment;
    }

    public void setBook_final_payment(String book_final_payment) {
        this.book_final_payment = book_final_payment;
    }
    public String getBook_final_payment() {
        return book_final_payment;
    }

    public void setBook_down_time(String book_down_time) {
        this.book_down_time = book_down_time;
    }
    public String getBook_down_time() {
        return book_down_time;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }
    public int getCart_id() {
        return cart_id;
    }

    public void setBl_id(int bl_id) {
        this.bl_id = bl_id;
    }
    public int getBl_id() {
        return bl_id;
    }

    /**
     * The list is not copied, so later changes the caller makes to it show up in this entry as
     * well.
     */
    public void setContractlist(List<Contractlist> contractlist) {
        this.contractlist = contractlist;
    }
    public List<Contractlist> getContractlist() {
        return contractlist;
    }

    public void setIfsole(boolean ifsole) {
        this.ifsole = ifsole;
    }
    public boolean getIfsole() {
        return ifsole;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }
    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }
    public String getGoods_image_url() {
        return goods_image_url;
    }

}

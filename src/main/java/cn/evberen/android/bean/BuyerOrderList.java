package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the buyer's order list; passed whole to the evaluate screen.
 * open is client state: 1 while the row's goods list is unfolded.
 */
public class BuyerOrderList implements Serializable {

    /**
     * Serializable so the whole order can travel in an Intent.
     */
    private int order_id;
    private String pay_sn;
    private int store_id;
    private String store_name;
    private String store_avatar;
    private String store_phone;
    private int buyer_id;
    private String buyer_name;
    private double order_amount;
    private int goods_total_num;
    private String state_desc;
    private int orderStatus;
    private String evaluation_state;
    private int since_hand;
    private String booking_time;
    /**
     * A long; the int-typed fields here default to 0 when unset.
     */
    private long surplusTime;
    private String pintuanInfoNum;
    /**
     * These three types must be Serializable too. Otherwise serializing an order whose field is
     * non-null fails.
     */
    private List<NewExtendOrderGoods> extend_order_goods;
    private NewExtendPintuan extend_pintuan;
    private ExpressInfo expressInfo;
    /**
     * Stored with the order, so a serialized copy carries the fold state along. It defaults to 0
     * (folded).
     */
    private int open;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public int getGoods_total_num() {
        return goods_total_num;
    }

    public String getState_desc() {
        return state_desc;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getEvaluation_state() {
        return evaluation_state;
    }

    public int getSince_hand() {
        return since_hand;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public String getPintuanInfoNum() {
        return pintuanInfoNum;
    }

    /**
     * May be null when the order came without a goods list.
     */
    public List<NewExtendOrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setExtend_order_goods(List<NewExtendOrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    public NewExtendPintuan getExtend_pintuan() {
        return extend_pintuan;
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(ExpressInfo expressInfo) {
        this.expressInfo = expressInfo;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}

package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the seller's order list; button_status picks the action buttons shown.
 */
public class SellerOrderInfo implements Serializable {

    /**
     * order_id is text while buyer_id is an int. Keep each in its own type when building requests.
     */
    private String order_id;
    private String order_sn;
    private int order_serial;
    private String order_state;
    private String store_name;
    private int buyer_id;
    private String buyer_name;
    private String buyer_phone;
    private String address;
    private String date;
    private String predict_time;
    private String order_msg;
    /**
     * goods_amount is an int and order_amount a double, so convert before mixing them in one sum.
     */
    private int goods_amount;
    private double order_amount;
    /**
     * since_hand is an int flag, as in SuborderList, and its values are not named here.
     */
    private int since_hand;
    /**
     * button_status alone has a setter, so local code can change which buttons show without a new
     * answer.
     */
    private int button_status;
    /**
     * These rows must stay Serializable, because this class is Serializable and writing it writes
     * them too.
     */
    private List<SellerOrderGoodsInfo> extend_order_goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_serial() {
        return order_serial;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getPredict_time() {
        return predict_time;
    }

    public String getOrder_msg() {
        return order_msg;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public int getSince_hand() {
        return since_hand;
    }

    public int getButton_status() {
        return button_status;
    }

    public void setButton_status(int button_status) {
        this.button_status = button_status;
    }

    public List<SellerOrderGoodsInfo> getExtend_order_goods() {
        return extend_order_goods;
    }
}

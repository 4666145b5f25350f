/*
 * Serializable order extra holding an order id, a receiver name and a respond id, each a private
 * String behind plain accessors.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * Serialization writes all three Strings; renaming or adding fields changes the computed default
 * serialVersionUID, so older serialized copies would then fail to read.
 */
public class ExtendOrderCommon implements Serializable{
    private String order_id;
    /**
     * 收货人姓名
     */
    private String reciver_name;

    /**
     * 退款编号
     */
    private String gui_respond_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getGui_respond_id() {
        return gui_respond_id;
    }

    public void setGui_respond_id(String gui_respond_id) {
        this.gui_respond_id = gui_respond_id;
    }
}

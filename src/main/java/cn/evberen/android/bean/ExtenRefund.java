/*
 * Serializable refund record that keeps its ids, states, types and amount as public Strings, so
 * any numeric check falls to the reader.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class ExtenRefund implements Serializable {

    public String order_id;
    public String refund_sn;
    public String refund_id;
    public String goods_state;
    public String seller_state;
    public String refund_state;
    public String return_type;
    public String refund_type;
    public String refund_amount;
}

package net.selrozo.b2b2c.android.bean;

/**
 * A refund or return request of a buyer.
 */
public class QuitGoodsInfos {

    /**
     * All values are text as received, the ids included.
     */
    private String refund_id;
    private String order_id;
    private String order_sn;
    private String store_name;
    private String goods_name;
    private String goods_image;
    private String goods_num;
    /**
     * Kept as text. Parsing to double and adding would turn "0.10" plus "0.20" into
     * 0.30000000000000004.
     */
    private String refund_amount;
    /**
     * The state and the three type fields are raw codes. This class gives them no meaning.
     */
    private String refund_state;
    private String refund_type;
    private String return_type;
    private String visit_type;

    public String getRefund_id() {
        return refund_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public String getReturn_type() {
        return return_type;
    }

    public String getVisit_type() {
        return visit_type;
    }
}

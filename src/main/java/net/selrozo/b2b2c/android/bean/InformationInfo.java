package net.selrozo.b2b2c.android.bean;

/**
 * A buyer's question (consult) to the store.
 */
public class InformationInfo {

    /**
     * All values are text, the id included.
     */
    private String consult_id;
    private String consult_content;
    private String goods_name;
    private String member_name;
    /**
     * The store's answer to consult_content.
     */
    private String consult_reply;

    public String getConsult_id() {
        return consult_id;
    }

    public String getConsult_content() {
        return consult_content;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getConsult_reply() {
        return consult_reply;
    }
}

package net.selrozo.b2b2c.android.bean;

/**
 * A buyer's question (consult) to the store.
 */
public class InformationInfo {

    private String consult_id;
    private String consult_content;

    public String getConsult_id() {
        return consult_id;
    }

    public String getConsult_content() {
        return consult_content;
    }
}

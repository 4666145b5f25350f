package net.selrozo.b2b2c.android.bean;

/**
 * A buyer's evaluation in the store's list, with the store's explanation.
 */
public class EvaluationManagementInfo {

    private String geval_id;
    private String geval_content;
    private String geval_content_again;

    public String getGeval_id() {
        return geval_id;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_content_again() {
        return geval_content_again;
    }
}

package net.selrozo.b2b2c.android.bean;

/**
 * A buyer's evaluation in the store's list, with the store's explanation.
 */
public class EvaluationManagementInfo {

    /**
     * The id and scores are kept as text.
     */
    private String geval_id;
    private String geval_content;
    /**
     * The _again fields form a second pair, separate from geval_content and geval_explain.
     */
    private String geval_content_again;
    private String geval_goodsname;
    private String geval_frommembername;
    /**
     * Parse the scores before comparing them. As text, "10" sorts before "9".
     */
    private String geval_scores;
    private String geval_explain;
    private String geval_explain_again;

    public String getGeval_id() {
        return geval_id;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_content_again() {
        return geval_content_again;
    }

    public String getGeval_goodsname() {
        return geval_goodsname;
    }

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public String getGeval_scores() {
        return geval_scores;
    }

    public String getGeval_explain() {
        return geval_explain;
    }

    public String getGeval_explain_again() {
        return geval_explain_again;
    }
}

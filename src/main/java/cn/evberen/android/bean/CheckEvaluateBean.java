package cn.evberen.android.bean;

/**
 * A buyer's evaluation of one goods of the store, with the store's reply.
 */
public class CheckEvaluateBean {

    /**
     * Getters only; String fields stay null unless filled, and geval_id defaults to 0.
     */
    private int geval_id;
    private String geval_orderno;
    private String geval_goodsname;
    private String geval_goodsimage;
    /**
     * The add time is kept as text, not as a number.
     */
    private String geval_addtime;
    private String geval_content;
    private String geval_content_again;

    public int getGeval_id() {
        return geval_id;
    }

    public String getGeval_orderno() {
        return geval_orderno;
    }

    public String getGeval_goodsname() {
        return geval_goodsname;
    }

    public String getGeval_goodsimage() {
        return geval_goodsimage;
    }

    public String getGeval_addtime() {
        return geval_addtime;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_content_again() {
        return geval_content_again;
    }
}

/*
 * Bundles a success flag, an error string, a GoodsData payload and a Message, each held by plain
 * accessors with no validation.
 */
package cn.evberen.android.bean;

public class GoodsDetailBean {

    private boolean succeeded;
    private String error;
    private GoodsData data;
    private Message message;

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }


    /**
     * Returns false until setSucceeded runs, since boolean fields default to false.
     */
    public boolean getSucceeded() {
        return succeeded;
    }


    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public GoodsData getData() {
        return data;
    }

    public void setData(GoodsData data) {
        this.data = data;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }


}

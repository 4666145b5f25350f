/*
 * Outer wrapper of the top label response: a success flag, error text, a LabelToPData payload and
 * a Message; fields stay false or null until set.
 */
package cn.evberen.android.bean;

/**
 * 顶部根对象
 */
public class LabelTopRoot {
    /**
     * Not Serializable, although the LabelToPData it holds is.
     */
    private boolean succeeded;
    private String error;
    private LabelToPData data;
    private Message message;

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public boolean getSucceeded() {
        return succeeded;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public void setData(LabelToPData data) {
        this.data = data;
    }

    public LabelToPData getData() {
        return data;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

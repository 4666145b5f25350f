/*
 * Wraps one response of a success flag, an error text, a HotDatas payload and a Message. Each is
 * set and read through plain accessors with no checks.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class HomeHotBean implements Serializable {

    private boolean succeeded;//是否成功
    private String error;//错误信息
    private HotDatas data;
    private Message message;

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    /**
     * getSucceeded and isSucceeded both read the same field, so either name gives the same answer.
     */
    public boolean getSucceeded() {
        return succeeded;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * 错误信息
     *
     * @return
     */
    public String getError() {
        return error;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    /**
     * Returns null until setData is called, so callers reading the goods list must check it first.
     */
    public HotDatas getData() {
        return data;
    }

    public void setData(HotDatas data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeHotBean{" +
                "succeeded=" + succeeded +
                ", error='" + error + '\'' +
                ", data=" + data +
                ", message=" + message +
                '}';
    }
}

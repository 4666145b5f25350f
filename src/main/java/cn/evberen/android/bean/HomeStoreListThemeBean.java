/*
 * Wraps a response with a success flag, an ErrorPO error, a Message and a StoreListData payload,
 * all through plain accessors with no checks.
 */
package cn.evberen.android.bean;

import com.drarilin.android.pojo.ErrorPO;

/**
 * 店铺列表
 */
public class HomeStoreListThemeBean{

    private boolean succeeded;
    /**
     * Unlike the String error in HomeHotBean, this error is an ErrorPO object.
     */
    private ErrorPO error;
    private Message message;
    private StoreListData data;

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    /**
     * getSucceeded and isSucceeded return the same field.
     */
    public boolean getSucceeded() {
        return succeeded;
    }

    public ErrorPO getError() {
        return error;
    }

    public void setError(ErrorPO error) {
        this.error = error;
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

    public StoreListData getData() {
        return data;
    }

    public void setData(StoreListData data) {
        this.data = data;
    }


}

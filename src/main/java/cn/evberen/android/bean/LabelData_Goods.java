/*
 * Response wrapper for the goods under one label: a success flag, error text, a list of HOTData
 * rows, and a Message carrying type and description text.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * 该对象存储商品标签下的商品列表json信息
 */
public class LabelData_Goods {
    /**
     * Unlike LabelDataRoot, this class is not Serializable and has no toString, so it prints in
     * Object's default form.
     */
    private boolean succeeded;
    private String error;
    private List<HOTData> data;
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

    public void setData(List<HOTData> data) {
        this.data = data;
    }

    public List<HOTData> getData() {
        return data;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

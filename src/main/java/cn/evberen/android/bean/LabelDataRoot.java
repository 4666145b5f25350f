/*
 * Root wrapper pairing a success flag and error text with a nested LabelDatas payload; setters
 * fill it and getters read it back unchanged.
 */
package cn.evberen.android.bean;

import java.io.Serializable;

public class LabelDataRoot implements Serializable{
    private boolean succeeded;
    private String error;
    private LabelDatas data;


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

    public void setData(LabelDatas data) {
        this.data = data;
    }

    public LabelDatas getData() {
        return data;
    }

    /**
     * Puts the error text in single quotes and embeds data's own toString; a null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "LabelDataRoot{" +
                "succeeded=" + succeeded +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}

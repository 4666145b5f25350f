/*
 * Root wrapper for a label list response: a success flag plus a list of LabelItem entries, made
 * Serializable so it can travel by Java serialization.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 此类用于商品标签的json获取，根对象
 */
public class LabelDataAll implements Serializable{
    private boolean succeeded;
    private List<LabelItem> data;

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public List<LabelItem> getData() {
        return data;
    }

    public void setData(List<LabelItem> data) {
        this.data = data;
    }

    /**
     * Embeds the list's own string form, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "LabelDataAll{" +
                "succeeded=" + succeeded +
                ", data=" + data +
                '}';
    }
}

/*
 * Wraps a success flag and a list of PingtuanListData for a group-buy goods list.
 */
package cn.evberen.android.bean;

import java.util.List;

public class PingtuanGoodsListBean {

    private boolean succeeded;
    private List<PingtuanListData> data;

    public List<PingtuanListData> getData() {
        return data;
    }

    public void setData(List<PingtuanListData> data) {
        this.data = data;
    }

    /**
     * The accessors are named isSuccess and setSuccess, while the field is named succeeded, so
     * bean-style property names differ from the field name.
     */
    public boolean isSuccess() {
        return succeeded;
    }

    public void setSuccess(boolean success) {
        this.succeeded = success;
    }
}

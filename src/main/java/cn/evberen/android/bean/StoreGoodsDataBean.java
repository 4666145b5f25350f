/*
 * Wraps a StoreGoodsData in data and an ErrorPO in the public error field; only data has
 * accessors.
 */
package cn.evberen.android.bean;

import com.drarilin.android.pojo.ErrorPO;

import java.io.Serializable;

public class StoreGoodsDataBean implements Serializable {

    private StoreGoodsData data;

    public ErrorPO error;

    public StoreGoodsData getData() {
        return data;
    }

    public void setData(StoreGoodsData data) {
        this.data = data;
    }

}

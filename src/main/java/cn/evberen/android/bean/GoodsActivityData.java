/*
 * Serializable pair of one GoodsData and a list of InfoList entries, with plain accessors.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsActivityData implements Serializable {

    private GoodsData selrozoGoods;
    private List<InfoList> infoList;

    public GoodsData getSelrozoGoods() {
        return selrozoGoods;
    }

    public void setSelrozoGoods(GoodsData selrozoGoods) {
        this.selrozoGoods = selrozoGoods;
    }

    public List<InfoList> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoList> infoList) {
        this.infoList = infoList;
    }

    /**
     * Builds the text from each part's own toString, so a null part shows as null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "GoodsActivityData{" +
                "selrozoGoods=" + selrozoGoods +
                ", infoList=" + infoList +
                '}';
    }

}

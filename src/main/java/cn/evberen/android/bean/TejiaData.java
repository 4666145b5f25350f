/*
 * Serializable holder for a list of StoreGoodsClassList and a map from string keys to lists of
 * Goodsmap_item. Both start as empty collections, so the getters return non-null values unless a
 * setter was passed null.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TejiaData implements Serializable {

    public List<StoreGoodsClassList> getGoodsClassList() {
        return goodsClassList;
    }

    public void setGoodsClassList(List<StoreGoodsClassList> goodsClassList) {
        this.goodsClassList = goodsClassList;
    }

    private List<StoreGoodsClassList> goodsClassList = new ArrayList<StoreGoodsClassList>();

    public Map<String, List<Goodsmap_item>> getGoodsMap() {
        return goodsMap;
    }

    public void setGoodsMap(Map<String, List<Goodsmap_item>> goodsMap) {
        this.goodsMap = goodsMap;
    }

    /**
     * HashMap keeps no key order.
     */
    private Map<String, List<Goodsmap_item>> goodsMap = new HashMap<String, List<Goodsmap_item>>();

}

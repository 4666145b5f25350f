/*
 * Holds a category list and a map from String keys to lists of Goodsmap_item, both null until
 * their setters replace them whole. Since the class is Serializable, writing it also needs the
 * actual list and map implementations and Goodsmap_item to be serializable.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class StoreGoodsData implements Serializable {

    private List<StoreGoodsClassList> goodsClassList;
    private Map<String, List<Goodsmap_item>> goodsMap;

    public List<StoreGoodsClassList> getGoodsClassList() {
        return goodsClassList;
    }

    public void setGoodsClassList(List<StoreGoodsClassList> goodsClassList) {
        this.goodsClassList = goodsClassList;
    }

    public Map<String, List<Goodsmap_item>> getGoodsMap() {
        return goodsMap;
    }

    public void setGoodsMap(Map<String, List<Goodsmap_item>> goodsMap) {
        this.goodsMap = goodsMap;
    }

}

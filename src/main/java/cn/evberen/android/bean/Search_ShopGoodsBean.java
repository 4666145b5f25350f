package cn.evberen.android.bean;

import java.util.List;

/**
 * Goods found by a search.
 */
public class Search_ShopGoodsBean {

    /**
     * Public with no getter, so callers read data directly and should check it for null.
     */
    public List<NewGoodsDetail> data;
}

/*
 * Pairs a SelrozoGoodsClass with a list of GoodsClass as public fields, both null until assigned.
 */
package cn.evberen.android.bean;

import java.util.List;

public class SubGoodsClass {

    public SelrozoGoodsClass selrozoGoodsClass;
    public List<GoodsClass> goodsClassList;


}

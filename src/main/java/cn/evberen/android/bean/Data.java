/*
 * Serializable container for one store response. It holds a live-stream flag with three pull
 * addresses, goods lists, a map of goods lists keyed by string, cart lines with their totals, rule
 * and package lists, a package-fee total and a store object. Callers set and read each part
 * through accessors, and the getters return the held collection itself, so a change made to a
 * returned list or map is seen by every later reader.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  实体类
 */
public class Data implements Serializable{
    private boolean live;
    private String live_id;
    private String pullFlowFlv;
    private String pullFlowM3u8;
    private String pullFlowRtmp;
    /**
     * goodsList, storeGoodsClassList, goodsMap and cartList start empty, so their getters return a
     * usable collection until a setter replaces it, possibly with null. ruleList and
     * packageMallList, by contrast, start null.
     */
    private List<GoodsList> goodsList = new ArrayList<>();
    private List<StoreGoodsClassList> storeGoodsClassList = new ArrayList<>();
    private Map<String, List<Goodsmap_item>> goodsMap = new HashMap<>();

    private List<CartList> cartList = new ArrayList<>();
    /**
     * cartTotalPrice and allCartNum are stored as supplied; nothing here sums them from cartList.
     */
    private double cartTotalPrice;
    private int allCartNum;

    //满减满赠列表
    private List<RuleList> ruleList;


    private int goodsNum;//首页推荐商品的件数

    //这是聚合套餐列表
    private List<PackageMallListBean> packageMallList;


    /**
     * Also stored as given, not computed from packageMallList.
     */
    private double allPackgeFeel;//该店铺买套餐的总包装费

    public List<CartList> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartList> cartList) {
        this.cartList = cartList;
    }

    public double getCartTotalPrice() {
        return cartTotalPrice;
    }

    public void setCartTotalPrice(double cartTotalPrice) {
        this.cartTotalPrice = cartTotalPrice;
    }

    public int getAllCartNum() {
        return allCartNum;
    }

    public void setAllCartNum(int allCartNum) {
        this.allCartNum = allCartNum;
    }

    public double getAllPackgeFeel() {
        return allPackgeFeel;
    }

    public void setAllPackgeFeel(double allPackgeFeel) {
        this.allPackgeFeel = allPackgeFeel;
    }

    /**
     * Declared among the accessors; like the lists without an initializer, it is null until set.
     */
    private SelrozoStore selrozoStore;

    public void setSelrozoStore(SelrozoStore selrozoStore) {
        this.selrozoStore = selrozoStore;
    }

    public SelrozoStore getSelrozoStore() {
        return selrozoStore;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getPullFlowFlv() {
        return pullFlowFlv;
    }

    public void setPullFlowFlv(String pullFlowFlv) {
        this.pullFlowFlv = pullFlowFlv;
    }

    public String getPullFlowRtmp() {
        return pullFlowRtmp;
    }

    public void setPullFlowRtmp(String pullFlowRtmp) {
        this.pullFlowRtmp = pullFlowRtmp;
    }

    public String getPullFlowM3u8() {
        return pullFlowM3u8;
    }

    public void setPullFlowM3u8(String pullFlowM3u8) {
        this.pullFlowM3u8 = pullFlowM3u8;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getGoodsList.
     */
    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setStoreGoodsClassList(List<StoreGoodsClassList> storeGoodsClassList) {
        this.storeGoodsClassList = storeGoodsClassList;
    }
    public List<StoreGoodsClassList> getStoreGoodsClassList() {
        return storeGoodsClassList;
    }

    public void setGoodsMap(Map<String, List<Goodsmap_item>> goodsMap) {
        this.goodsMap = goodsMap;
    }

    public Map<String, List<Goodsmap_item>> getGoodsMap() {
        return goodsMap;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setPackageMallList(List<PackageMallListBean> packageMallList) {
        this.packageMallList = packageMallList;
    }

    public List<PackageMallListBean> getPackageMallList() {
        return packageMallList;
    }

    public void setRuleList(List<RuleList> ruleList) {
        this.ruleList = ruleList;
    }

    public List<RuleList> getRuleList() {
        return ruleList;
    }
}

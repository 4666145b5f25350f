/*
 * Serializable shopping-cart snapshot: totals for goods count, item count, price and packaging
 * fees, raw string payloads for goods, store classes and a goods map, the per-store cart list, and
 * live-stream details. State lives only in fields set one by one; no method sums or derives the
 * totals, so callers must keep them consistent with cartList. The numeric totals start at zero and
 * cartList starts as an empty list.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品数据实体
 */
public class GoodsIncartlistData implements Serializable {

    /**
     * 购物车商品总数
     */
    private int goodsNum=0;

    /**
     * 购物车商品总数价格总价
     */
    private double cartTotalPrice=0;


    /**
     * 总购物车商品数量
     */
    private int allCartNum=0;

    /**
     * 所有店铺商品包装费总计
     */
    private double allPackgeFeel;

    /**
     * Packaging-fee total is a double with no initialiser, so it reads 0.0 until set, the same as
     * the explicitly zeroed totals.
     */
    public double getAllPackgeFeel() {
        return allPackgeFeel;
    }

    public void setAllPackgeFeel(double allPackgeFeel) {
        this.allPackgeFeel = allPackgeFeel;
    }

    /**
     * Stored as given; this class never recomputes the total from cartList.
     */
    public void setCartTotalPrice(double cartTotalPrice) {
        this.cartTotalPrice = cartTotalPrice;
    }

    public double getCartTotalPrice() {
        return cartTotalPrice;
    }


    public void setAllCartNum(int allCartNum) {
        this.allCartNum = allCartNum;
    }

    public int getAllCartNum() {
        return allCartNum;
    }
    /**
     * goodsNum and allCartNum are separate counters with no link between them; updating one leaves
     * the other unchanged.
     */
    public void setGoodsNum(int num){
        this.goodsNum = num;
    }
    public int getGoodsNum(){
        return this.goodsNum;
    }

    /**
     * 购物车筛选本地商家数据
     */
    private String selrozoStore;

    public String getSelrozoStore() {
        return selrozoStore;
    }

    public void setSelrozoStore(String selrozoStore) {
        this.selrozoStore = selrozoStore;
    }

    private String goodsList;

    /**
     * Goods data is kept as an unparsed string; any decoding is left to the reader.
     */
    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public String getGoodsList() {
        return goodsList;
    }
    private String storeGoodsClassList;
    public void setStoreGoodsClassList(String storeGoodsClassList){
        this.storeGoodsClassList = storeGoodsClassList;
    }
    public String getStoreGoodsClassList(){
        return this.storeGoodsClassList;
    }
    private String goodsMap;
    public void setGoodsMap(String goodsMap){
        this.goodsMap = goodsMap;
    }
    public String getGoodsMap(){
        return this.goodsMap;
    }

    /**
     * Starts as an empty ArrayList, so the getter never returns null unless setCartList(null) is
     * called. Serializing this object also serializes each element, so CartList must be
     * Serializable for that to succeed.
     */
    private List<CartList> cartList=new ArrayList<CartList>();
    public List<CartList> getCartList() {
        return cartList;
    }

    /**
     * Replaces the list reference outright; the old list is dropped, not merged.
     */
    public void setCartList(List<CartList> cartList) {
        this.cartList = cartList;
    }

    /**
     * 商品是否在直播中标识
     */
    private boolean live;

    /**
     * 直播拉流地址（RTMP）
     */
    private String pullFlowRtmp;
    /**
     * 直播拉流地址（FLV）
     */
    private String pullFlowFlv;
    /**
     * 直播拉流地址（M3U8）
     */
    private String pullFlowM3u8;
    /**
     * 直播ID
     */
    private String live_id;

    /**
     * isLive and getLive both read the same field, so either accessor gives the same answer.
     */
    public boolean isLive() {
        return live;
    }

    public void setPullFlowRtmp(String pullFlowRtmp) {
        this.pullFlowRtmp = pullFlowRtmp;
    }

    public String getPullFlowRtmp() {
        return pullFlowRtmp;
    }

    public void setPullFlowFlv(String pullFlowFlv) {
        this.pullFlowFlv = pullFlowFlv;
    }

    public String getPullFlowFlv() {
        return pullFlowFlv;
    }

    public void setPullFlowM3u8(String pullFlowM3u8) {
        this.pullFlowM3u8 = pullFlowM3u8;
    }

    public String getPullFlowM3u8() {
        return pullFlowM3u8;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean getLive(){
        return this.live;
    }
}

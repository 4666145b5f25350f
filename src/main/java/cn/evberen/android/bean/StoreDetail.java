/*
 * Bundles a store page's payload: the store, its category list, cart contents and totals,
 * live-stream fields, package and rule lists, and two goods maps keyed by String. Most fields are
 * public and also have getters and setters, so callers may read or replace them either way.
 * cartList, storeGoodsClassList, goodsMap and goodsMinMap start as empty collections, while
 * packageMallList, ruleList and selrozoStore start null.
 */
package cn.evberen.android.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetail {

	/**
	 * cartTotalPrice, goodsNum and allCartNum are stored exactly as given; nothing here recomputes
	 * them from cartList, so they can disagree with it if only one side is updated.
	 */
	public double cartTotalPrice;
	public int goodsNum;
	public String original_id;
    public boolean live;
    public String live_id;
    public String pullFlowFlv;
    public String pullFlowM3u8;
    public String pullFlowRtmp;
	public String app_store_page;
	public String web_store_page;
	public int allCartNum;
	/**
	 * Starts as an empty list so callers can iterate without a null check, but setCartList or
	 * direct assignment can still replace it with null.
	 */
	public List<CartList> cartList = new ArrayList<CartList>();
    public List<PackageMallListBean> packageMallList;
    public List<RuleList> ruleList;
    /**
     * allPackgeFeel is a double set from outside and is never derived from cartList or
     * packageMallList here.
     */
    public double allPackgeFeel;


	public List<PackageMallListBean> getPackageMallList() {
        return packageMallList;
    }

    public void setPackageMallList(List<PackageMallListBean> packageMallList) {
        this.packageMallList = packageMallList;
    }

    public List<RuleList> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleList> ruleList) {
        this.ruleList = ruleList;
    }
    /**
     * Declared between methods but still an ordinary field; it stays null until setSelrozoStore or
     * direct assignment fills it.
     */
    public SelrozoStore selrozoStore;


	/**
	 * goodsMap and goodsMinMap are separate maps. getGoodsMap and setGoodsMap work on goodsMap,
	 * while goodsMinMap has only getGoodsMaps and the public field, so it is changed by putting
	 * entries into it or by reassigning the field.
	 */
	public Map<String, List<NewGoodsDetail>> goodsMap = new HashMap<String, List<NewGoodsDetail>>();
	public Map<String, List<NewGoodsDetail>> goodsMinMap = new HashMap<String, List<NewGoodsDetail>>();

	public SelrozoStore getSelrozoStore() {
		return selrozoStore;
	}

	public void setSelrozoStore(SelrozoStore selrozoStore) {
		this.selrozoStore = selrozoStore;
	}

	/**
	 * Reads storeGoodsClassList, which is declared further down; Java allows a method to use a
	 * field declared after it.
	 */
	public List<StoreGoodsClassList> getStoreGoodsClassList() {
		return storeGoodsClassList;
	}

	public void setStoreGoodsClassList(List<StoreGoodsClassList> storeGoodsClassList) {
		this.storeGoodsClassList = storeGoodsClassList;
	}

	// 分类数据
	public List<StoreGoodsClassList> storeGoodsClassList = new ArrayList<StoreGoodsClassList>();

	public List<CartList> getCartList() {
		return cartList;
	}

	public void setCartList(List<CartList> cartList) {
		this.cartList = cartList;
	}

	public Map<String, List<NewGoodsDetail>> getGoodsMap() {
		return goodsMap;
	}

    /**
     * Returns goodsMinMap itself rather than a copy, so entries a caller adds or removes change
     * this StoreDetail.
     */
    public Map<String, List<NewGoodsDetail>> getGoodsMaps() {
        return goodsMinMap;
    }

	public void setGoodsMap(Map<String, List<NewGoodsDetail>> goodsMap) {
		this.goodsMap = goodsMap;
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

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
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
}

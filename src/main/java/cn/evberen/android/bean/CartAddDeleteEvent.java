/*
 * Carries a cart change: a count, a goods id, a flag, a total, a list position and a price. The
 * four constructors fill in more fields in turn, and any field a constructor skips keeps its
 * default.
 */
package cn.evberen.android.bean;

public class CartAddDeleteEvent {
    private int count;
    private int goodsid;
    private int flag;
    private int allnum = 0;
    /**
     * Stays -1 until the six-argument constructor or setPositionInList supplies a position.
     */
    private int positionInList = -1;
    private double goodsPrice;

    /**
     * Only flag is set. count, goodsid and allnum read 0, positionInList reads -1 and goodsPrice
     * reads 0.0.
     */
    public CartAddDeleteEvent(int flag) {
        this.flag = flag;
    }

    /**
     * Example: new CartAddDeleteEvent(2, 15, 1) gives count 2, goodsid 15 and flag 1, with allnum
     * 0, positionInList -1 and goodsPrice 0.0.
     */
    public CartAddDeleteEvent(int count, int goodsid, int flag) {
        this.count = count;
        this.goodsid = goodsid;
        this.flag = flag;
    }

    /**
     * Same as the three-argument form plus allnum; positionInList stays -1 and goodsPrice 0.0.
     */
    public CartAddDeleteEvent(int count, int goodsid, int flag, int allnum) {
        this.count = count;
        this.goodsid = goodsid;
        this.flag = flag;
        this.allnum = allnum;
    }

    public CartAddDeleteEvent(int count, int goodsid, int flag, int allnum, int positionInList, double goodsPrice) {
        this.count = count;
        this.goodsid = goodsid;
        this.flag = flag;
        this.allnum = allnum;
        this.positionInList = positionInList;
        this.goodsPrice = goodsPrice;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}

/*
 * Models a response made of an int code and one nested PintuanDetailDatas object, each reached
 * through plain getters and setters with no validation. The nested object holds the detail fields,
 * nearly all as Strings, plus an int end count and a list of PingtuanMember_list entries. Callers
 * read getDatas() first and then its getters. getDatas() returns null until setDatas runs, so
 * check it before chaining calls.
 */
package cn.evberen.android.bean;

import java.util.List;

/**
 * 拼团详情
 */

public class PintuanDetailBean {

  /**
   * Defaults to 0 when never set, so a real 0 cannot be told apart from a missing value.
   */
  private int code;
  /**
   * Null until setDatas is called; it is the only link from this object to the detail fields.
   */
  private PintuanDetailDatas datas;

  public void setCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public void setDatas(PintuanDetailDatas datas) {
    this.datas = datas;
  }

  public PintuanDetailDatas getDatas() {
    return datas;
  }

  /**
   * A non-static inner class, so each instance is tied to an enclosing PintuanDetailBean, and code
   * that builds one directly must write outer.new PintuanDetailDatas().
   */
  public class PintuanDetailDatas {

    /**
     * Every field here is null (or 0 for the int) until its setter runs, and the setters store
     * values exactly as given, with no trimming or checks.
     */
    private String id;
    private String pintuanInfoId;
    private String memberIdStr;
    private String pintuanState;
    private String pintuanOrderNum;
    private String goodsId;
    private String storeId;
    /**
     * Counts and prices such as nowMemberNum and pintuanPrice are Strings, so comparing or adding
     * them needs parsing first, and a non-numeric value fails only at that point.
     */
    private String nowMemberNum;
    private String pintuanPrice;
    private String pintuanAddTime;
    private String tuanzhangMemberId;
    /**
     * Field names switch to snake_case from here, and renaming one changes the name that any
     * field-name-based mapping would look for.
     */
    private String goods_name;
    private String gc_id;
    private String goods_price;
    private String goods_spec;
    private String goods_specValue;
    private String goods_image;
    private String goodsTag;
    private String pintuanFlag;
    private String pintuanStorage;
    private String pintuanSales;
    private String pintuanStr;
    private String coupon_price;
    /**
     * The only int field in PintuanDetailDatas, so it reads 0 rather than null when absent.
     */
    private int pintuan_end_num;
    private String store_name;
    private String pintuanEndTime;
    /**
     * Null unless setMember_list is called, so iterate it only after a null check.
     */
    private List<PingtuanMember_list> member_list;

    public String getPintuanEndTime() {
      return pintuanEndTime;
    }

    public void setPintuanEndTime(String pintuanEndTime) {
      this.pintuanEndTime = pintuanEndTime;
    }

    public String getStore_name() {
      return store_name;
    }

    public void setStore_name(String store_name) {
      this.store_name = store_name;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getId() {
      return id;
    }

    public void setPintuanInfoId(String pintuanInfoId) {
      this.pintuanInfoId = pintuanInfoId;
    }

    public String getPintuanInfoId() {
      return pintuanInfoId;
    }

    public void setMemberIdStr(String memberIdStr) {
      this.memberIdStr = memberIdStr;
    }

    public String getMemberIdStr() {
      return memberIdStr;
    }

    public void setPintuanState(String pintuanState) {
      this.pintuanState = pintuanState;
    }

    public String getPintuanState() {
      return pintuanState;
    }

    public void setPintuanOrderNum(String pintuanOrderNum) {
      this.pintuanOrderNum = pintuanOrderNum;
    }

    public String getPintuanOrderNum() {
      return pintuanOrderNum;
    }

    public void setGoodsId(String goodsId) {
      this.goodsId = goodsId;
    }

    public String getGoodsId() {
      return goodsId;
    }

    public void setStoreId(String storeId) {
      this.storeId = storeId;
    }

    public String getStoreId() {
      return storeId;
    }

    public void setNowMemberNum(String nowMemberNum) {
      this.nowMemberNum = nowMemberNum;
    }

    public String getNowMemberNum() {
      return nowMemberNum;
    }

    public void setPintuanPrice(String pintuanPrice) {
      this.pintuanPrice = pintuanPrice;
    }

    public String getPintuanPrice() {
      return pintuanPrice;
    }

    public void setPintuanAddTime(String pintuanAddTime) {
      this.pintuanAddTime = pintuanAddTime;
    }

    public String getPintuanAddTime() {
      return pintuanAddTime;
    }

    public void setTuanzhangMemberId(String tuanzhangMemberId) {
      this.tuanzhangMemberId = tuanzhangMemberId;
    }

    public String getTuanzhangMemberId() {
      return tuanzhangMemberId;
    }

    public void setGoods_name(String goods_name) {
      this.goods_name = goods_name;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public void setGc_id(String gc_id) {
      this.gc_id = gc_id;
    }

    public String getGc_id() {
      return gc_id;
    }

    public void setGoods_price(String goods_price) {
      this.goods_price = goods_price;
    }

    public String getGoods_price() {
      return goods_price;
    }

    public void setGoods_spec(String goods_spec) {
      this.goods_spec = goods_spec;
    }

    public String getGoods_spec() {
      return goods_spec;
    }

    public void setGoods_specValue(String goods_specValue) {
      this.goods_specValue = goods_specValue;
    }

    public String getGoods_specValue() {
      return goods_specValue;
    }

    public void setGoods_image(String goods_image) {
      this.goods_image = goods_image;
    }

    public String getGoods_image() {
      return goods_image;
    }

    public void setGoodsTag(String goodsTag) {
      this.goodsTag = goodsTag;
    }

    public String getGoodsTag() {
      return goodsTag;
    }

    public void setPintuanFlag(String pintuanFlag) {
      this.pintuanFlag = pintuanFlag;
    }

    public String getPintuanFlag() {
      return pintuanFlag;
    }

    public void setPintuanStorage(String pintuanStorage) {
      this.pintuanStorage = pintuanStorage;
    }

    public String getPintuanStorage() {
      return pintuanStorage;
    }

    public void setPintuanSales(String pintuanSales) {
      this.pintuanSales = pintuanSales;
    }

    public String getPintuanSales() {
      return pintuanSales;
    }

    public void setPintuanStr(String pintuanStr) {
      this.pintuanStr = pintuanStr;
    }

    public String getPintuanStr() {
      return pintuanStr;
    }

    public void setCoupon_price(String coupon_price) {
      this.coupon_price = coupon_price;
    }

    public String getCoupon_price() {
      return coupon_price;
    }

    public void setPintuan_end_num(int pintuan_end_num) {
      this.pintuan_end_num = pintuan_end_num;
    }

    public int getPintuan_end_num() {
      return pintuan_end_num;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setMember_list(List<PingtuanMember_list> member_list) {
      this.member_list = member_list;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through it change this object's
     * list.
     */
    public List<PingtuanMember_list> getMember_list() {
      return member_list;
    }

  }
}

/*
 * Serializable line item of an order. Goods identity, name, prices, quantity, type, spec and image
 * are kept as Strings, while refund, isChecked, msg and imgList carry the state of a refund
 * request for that item. Every member is a plain accessor that does no parsing, so prices and
 * counts must be converted by the caller. Serialization covers every field, including the image
 * list of Strings.
 */
package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

public class ExtendOrderGoods implements Serializable {

    /**
     * Ids, prices and the number are Strings, so comparing or summing them needs parsing first,
     * and a null means the value was never set.
     */
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_marketprice;
    private String goods_num;
    private String goods_type;
    private String goods_spec;
    private String goods_spec_key;
    private String goods_image_url;
    private String rec_id;
    private boolean refund; //是否支持全退
    private int isChecked;  //申请退款时是否勾选
    private String msg;  //退款理由留言
    private List<String> imgList;
    /**
     * Returns the stored list itself, not a copy, so adding images through it changes this item;
     * it is null until setImgList is called.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * isChecked is an int that starts at 0; the class gives no meaning to other values, so callers
     * decide which number marks a ticked item.
     */
    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    /**
     * Reads the same field as getRefund, so either bean naming style resolves to refund.
     */
    public boolean isRefund() {
        return refund;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec_key(String goods_spec_key) {
        this.goods_spec_key = goods_spec_key;
    }

    public String getGoods_spec_key() {
        return goods_spec_key;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public boolean getRefund() {
        return refund;
    }

}

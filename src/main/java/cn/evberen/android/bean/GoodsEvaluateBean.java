/*
 * Holds one product review as plain data: the reviewer, the order and order line it belongs to,
 * and the reviewed goods with their prices, spec text and image. It also keeps the goods and
 * logistics scores, a like count, and a first review and a follow-up review, each with text, time,
 * images and a store reply. Every field is private and reached through its own getter and setter
 * pair. No method checks, converts or derives anything, so a getter returns exactly what its
 * setter last stored. Unset fields keep Java defaults: null for strings, the BigInteger and the
 * list, and zero for numbers.
 */
package cn.evberen.android.bean;

import java.math.BigInteger;
import java.util.List;

/**
 * Field declarations are split around the accessors, so the store, follow-up and image fields sit
 * further down the class; the order of declarations has no effect on behaviour.
 */
public class GoodsEvaluateBean {

    /**
     * 会员头像
     */
    private String member_avatar;
    /**
     * 评价ID
     */
    private int geval_id;

    /**
     * 订单ID
     */
    private int geval_orderid;

    /**
     * 订单编号
     */
    private BigInteger geval_orderno;

    /**
     * Goods ID of the reviewed item, kept apart from geval_ordergoodsid, which points at the order
     * line rather than the product.
     */
    private int geval_goodsid;

    /**
     * 商品子订单ID
     */
    private int geval_ordergoodsid;

    /**
     * 商品名称
     */
    private String geval_goodsname;

    /**
     * 商品价格
     */
    private double geval_goodsprice;

    /**
     * 商品立即购买价格
     */
    private double geval_goods_oldPrice;
    /**
     * 商品图片
     */
    private String geval_goodsimage;

    /**
     * 商品评分
     */
    private int geval_scores;

    /**
     * 评价内容
     */
    private String geval_content;

    /**
     * 是否匿名评价
     */
    private int geval_isanonymous;

    /**
     * 评价时间
     */
    private String geval_addtime;

    /**
     * 点赞数
     */
    private int thumbUp;

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setGeval_id(int geval_id){
        this.geval_id = geval_id;
    }
    public int getGeval_id(){
        return this.geval_id;
    }
    public void setGeval_orderid(int geval_orderid){
        this.geval_orderid = geval_orderid;
    }
    public int getGeval_orderid(){
        return this.geval_orderid;
    }

    /**
     * The order number is a BigInteger, not an int like the other IDs, so any length of digits
     * fits without overflow; it is null until set.
     */
    public BigInteger getGeval_orderno() {
        return geval_orderno;
    }

    public void setGeval_orderno(BigInteger geval_orderno) {
        this.geval_orderno = geval_orderno;
    }

    /**
     * Like count, stored as a plain int; nothing here increments it, so callers set the new total
     * themselves.
     */
    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public void setGeval_ordergoodsid(int geval_ordergoodsid){
        this.geval_ordergoodsid = geval_ordergoodsid;
    }
    public int getGeval_ordergoodsid(){
        return this.geval_ordergoodsid;
    }
    public void setGeval_goodsid(int geval_goodsid){
        this.geval_goodsid = geval_goodsid;
    }
    public int getGeval_goodsid(){
        return this.geval_goodsid;
    }
    public void setGeval_goodsname(String geval_goodsname){
        this.geval_goodsname = geval_goodsname;
    }
    public String getGeval_goodsname(){
        return this.geval_goodsname;
    }
    public void setGeval_goodsprice(double geval_goodsprice){
        this.geval_goodsprice = geval_goodsprice;
    }
    public double getGeval_goodsprice(){
        return this.geval_goodsprice;
    }
    public void setGeval_goodsimage(String geval_goodsimage){
        this.geval_goodsimage = geval_goodsimage;
    }
    public String getGeval_goodsimage(){
        return this.geval_goodsimage;
    }
    /**
     * The goods score is a whole-number int, while the logistics score further down is a float and
     * can hold fractional values.
     */
    public void setGeval_scores(int geval_scores){
        this.geval_scores = geval_scores;
    }
    public int getGeval_scores(){
        return this.geval_scores;
    }
    public void setGeval_content(String geval_content){
        this.geval_content = geval_content;
    }
    public String getGeval_content(){
        return this.geval_content;
    }
    /**
     * Anonymity is an int flag rather than a boolean; any int is accepted, and the meaning of each
     * value lies with whoever reads it.
     */
    public void setGeval_isanonymous(int geval_isanonymous){
        this.geval_isanonymous = geval_isanonymous;
    }
    public int getGeval_isanonymous(){
        return this.geval_isanonymous;
    }
    /**
     * The review time is kept as text with no parsing, so its format is whatever the setter
     * received, and sorting by it is textual.
     */
    public String getGeval_addtime() {
        return geval_addtime;
    }

    public void setGeval_addtime(String geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    /**
     * 店铺ID
     */
    private int geval_storeid;
    /**
     * 店铺名称
     */
    private String geval_storename;
    /**
     * 会员ID
     */
    private int geval_frommemberid;
    /**
     * 会员昵称
     */
    private String geval_frommembername;
    /**
     * 解释内容
     */
    private String geval_explain;
    /**
     * 评论图
     */
    private String geval_image;
    /**
     * 追评内容
     */
    private String geval_content_again;
    /**
     * 追评内容时间
     */
    private String geval_addtime_again;
    /**
     * 追加评论评论图
     */
    private String geval_image_again;
    /**
     * 追加评论解释内容
     */
    private String geval_explain_again;

    /**
     * 物流评分
     */
    private float logistics_geval_scores;

    public void setGeval_storeid(int geval_storeid){
        this.geval_storeid = geval_storeid;
    }
    public int getGeval_storeid(){
        return this.geval_storeid;
    }
    public void setGeval_storename(String geval_storename){
        this.geval_storename = geval_storename;
    }
    public String getGeval_storename(){
        return this.geval_storename;
    }
    public void setGeval_frommemberid(int geval_frommemberid){
        this.geval_frommemberid = geval_frommemberid;
    }
    public int getGeval_frommemberid(){
        return this.geval_frommemberid;
    }
    public void setGeval_frommembername(String geval_frommembername){
        this.geval_frommembername = geval_frommembername;
    }
    public String getGeval_frommembername(){
        return this.geval_frommembername;
    }
    public void setGeval_explain(String geval_explain){
        this.geval_explain = geval_explain;
    }
    public String getGeval_explain(){
        return this.geval_explain;
    }
    public void setGeval_image(String geval_image){
        this.geval_image = geval_image;
    }
    public String getGeval_image(){
        return this.geval_image;
    }
    public void setGeval_content_again(String geval_content_again){
        this.geval_content_again = geval_content_again;
    }
    public String getGeval_content_again() {
        return geval_content_again;
    }

    public void setGeval_addtime_again(String geval_addtime_again){
        this.geval_addtime_again = geval_addtime_again;
    }
    public String getGeval_addtime_again(){
        return this.geval_addtime_again;
    }
    public void setGeval_image_again(String geval_image_again){
        this.geval_image_again = geval_image_again;
    }
    public String getGeval_image_again(){
        return this.geval_image_again;
    }
    public void setGeval_explain_again(String geval_explain_again){
        this.geval_explain_again = geval_explain_again;
    }
    public String getGeval_explain_again(){
        return this.geval_explain_again;
    }

    /**
     * Second price of the goods, a double alongside geval_goodsprice; the two are stored
     * independently and never compared or combined here.
     */
    public double getGeval_goods_oldPrice() {
        return geval_goods_oldPrice;
    }

    public void setGeval_goods_oldPrice(double geval_goods_oldPrice) {
        this.geval_goods_oldPrice = geval_goods_oldPrice;
    }

    /**
     * Spec attributes and values are held as one string; no splitting into keys and values happens
     * in this class.
     */
    public void setGeval_goods_spec_keyValue(String geval_goods_spec_keyValue) {
        this.geval_goods_spec_keyValue = geval_goods_spec_keyValue;
    }

    public String getGeval_goods_spec_keyValue() {
        return geval_goods_spec_keyValue;
    }

    /**
     * 商品规格属性及值
     */
    private String geval_goods_spec_keyValue;

    /**
     * The joined image string that is meant to be turned into geval_image_arr; nothing in this
     * class does that conversion, so the two fields can disagree unless the caller keeps them in
     * step.
     */
    public void setGeval_flag(String geval_flag) {
        this.geval_flag = geval_flag;
    }

    public String getGeval_flag() {
        return geval_flag;
    }

    /**
     * 多个评论的拼接图片，方便数据遍历使用
     */
    private String geval_flag;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object; null until the setter runs.
     */
    public List<String> getGeval_image_arr() {
        return geval_image_arr;
    }

    /**
     * Stores the given list without copying it, so later edits to the caller's list are visible
     * through the getter.
     */
    public void setGeval_image_arr(List<String> geval_image_arr) {
        this.geval_image_arr = geval_image_arr;
    }

    /**
     * 将多个图片拼接的数据遍历成集合
     */
    private List<String> geval_image_arr;

    public float getLogistics_geval_scores() {
        return logistics_geval_scores;
    }

    /**
     * Accepts any float, including negatives or values above the goods score range; no clamping is
     * done.
     */
    public void setLogistics_geval_scores(float logistics_geval_scores) {
        this.logistics_geval_scores = logistics_geval_scores;
    }
}

/*
 * Holds one goods evaluation as plain mutable state: the evaluated goods id, the order-goods id, a
 * score, text content, an image string and a spec key-value string. Each field has a getter and
 * setter, and none of them checks its input.
 */
package cn.evberen.android.bean;

/**
 * Int fields start at 0 and String fields at null until a setter fills them, so a score of 0
 * cannot be told apart from a score that was never set.
 */
public class EvaluateGood {

    /**
     * 评论商品id
     */
    private int geval_goodsid;

    /**
     * 评论订单商品id
     */
    private int geval_ordergoodsid;

    /**
     * 评论评分
     */
    private int geval_scores;


    /**
     * 评论内容
     */
    private String geval_content;

    /**
     * 评论图片
     */
    private String geval_image;

    public int getGeval_goodsid() {
        return geval_goodsid;
    }

    public void setGeval_goodsid(int geval_goodsid) {
        this.geval_goodsid = geval_goodsid;
    }

    public int getGeval_ordergoodsid() {
        return geval_ordergoodsid;
    }

    public void setGeval_ordergoodsid(int geval_ordergoodsid) {
        this.geval_ordergoodsid = geval_ordergoodsid;
    }

    public int getGeval_scores() {
        return geval_scores;
    }

    public void setGeval_scores(int geval_scores) {
        this.geval_scores = geval_scores;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public String getGeval_image() {
        return geval_image;
    }

    public void setGeval_image(String geval_image) {
        this.geval_image = geval_image;
    }

    /**
     * Reads the spec key-value field declared at the foot of the class; field order does not
     * matter in Java, so it behaves like the other fields.
     */
    public String getGeval_goods_spec_keyValue() {
        return geval_goods_spec_keyValue;
    }

    public void setGeval_goods_spec_keyValue(String geval_goods_spec_keyValue) {
        this.geval_goods_spec_keyValue = geval_goods_spec_keyValue;
    }

    /**
     * 评论的规格属性
     */
    private String geval_goods_spec_keyValue;


}

package cn.evberen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One goods row of a buyer order, also carrying the buyer's evaluation of it while it is written.
 */
public class NewExtendOrderGoods implements Serializable {

    /**
     * Serializable so the rows can be sent in an Intent. Keep every new field serializable.
     */
    private int goods_id;
    private String goods_name;
    private String goods_image;
    private String goods_spec;
    private int goods_num;
    private String goods_price;
    private int rec_id;
    /**
     * geval_content and geval_scores have setters for the evaluation form, while geval_image has
     * only a getter.
     */
    private String geval_content;
    private int geval_scores;
    private String geval_image;
    /**
     * imgList has no setter, so callers that add pictures change the returned list itself, and
     * calling add on a null list throws.
     */
    private List<String> imgList;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getRec_id() {
        return rec_id;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public int getGeval_scores() {
        return geval_scores;
    }

    public void setGeval_scores(int geval_scores) {
        this.geval_scores = geval_scores;
    }

    public String getGeval_image() {
        return geval_image;
    }

    public List<String> getImgList() {
        return imgList;
    }
}

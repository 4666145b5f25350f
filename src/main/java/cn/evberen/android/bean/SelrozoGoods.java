package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * A goods shown in a store card.
 */
public class SelrozoGoods implements Serializable {

    /**
     * Serializable as part of a store card, and only the image is kept.
     */
    private String goods_image;

    public String getGoods_image() {
        return goods_image;
    }
}

package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * A goods category with its id and name.
 */
public class SelrozoGoodsClass implements Serializable {

    /**
     * Same fields as FenleiBeans, but Serializable, so it can be passed in an Intent.
     */
    private int gc_id;
    private String gc_name;

    public int getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }
}

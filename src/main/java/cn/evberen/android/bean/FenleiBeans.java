package cn.evberen.android.bean;

/**
 * A goods category (gc) for the goods publish/edit screens.
 */
public class FenleiBeans {

    /**
     * Same fields as SelrozoGoodsClass, but not Serializable.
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

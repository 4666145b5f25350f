package net.selrozo.b2b2c.android.bean;

/**
 * A complaint in the store's complaint list, with the goods it is about.
 */
public class ComplaintsManagementInfo {

    /**
     * The id is text, as are all the other values.
     */
    private String complain_id;
    private String accuser_name;
    private String complain_subject_content;
    private String complain_datetime;
    private String complain_state;
    /**
     * Holds a single goods, not a list. It is null unless it is filled.
     */
    private GoodsList goods_list;

    public String getComplain_id() {
        return complain_id;
    }

    public String getAccuser_name() {
        return accuser_name;
    }

    public String getComplain_subject_content() {
        return complain_subject_content;
    }

    public String getComplain_datetime() {
        return complain_datetime;
    }

    public String getComplain_state() {
        return complain_state;
    }

    /**
     * The result can be null, so check it before reading the goods name or image.
     */
    public GoodsList getGoods_list() {
        return goods_list;
    }

    /**
     * The goods a complaint is about.
     */
    public static class GoodsList {
        private String goods_name;
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}

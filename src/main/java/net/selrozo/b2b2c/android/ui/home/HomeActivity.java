package net.selrozo.b2b2c.android.ui.home;

/**
 * What a tap on a picture of the home page (HomeFragment) opens: the picture's "type". Only these
 * constants of the old home's host are left; its "data" is the class, brand, store or goods id or
 * the web address.
 */
public final class HomeActivity {
    /** Goods of a class (data: the class id). */
    public static final String CHA_LIST = "cha_list";
    /** Goods of a first-level class. */
    public static final String ONE_LIST = "one_list";
    /** Goods of a second-level class. */
    public static final String TOW_LIST = "tow_list";
    /** Goods of a third-level class. */
    public static final String THR_LIST = "thr_list";
    /** Goods of a brand, from a third-level class. */
    public static final String FOR_GOODS = "for_goods";
    /** Goods of a brand, from a second-level class. */
    public static final String FIR_GOODS = "fir_goods";
    /** Goods of a third-level class (id3). */
    public static final String GOODS_SAN = "goods_san";
    /** Goods of a sub-class. */
    public static final String SON_LIST = "son_list";
    /** A store (data: the store id). */
    public static final String SHOP_SET = "shop_set";
    /** A goods (data: the goods id). */
    public static final String GREENBOOTS_GOODS = "greenboots_goods";
    /**
     * Each value must stay equal to the "type" text the home page's pictures carry; a changed
     * value no longer matches any picture.
     */
    public static final String GOODS = "goods";
    /** Web pages (data: the address). */
    public static final String CUXIAO_WEB = "cuxiao_web";
    public static final String CUXIAO_MISHU = "cuxiao_mishu";
    public static final String CUXIAO_ISWIPER = "cuxiao_iswiper";
    /** A factory (data: its store id). */
    public static final String CUXIAO_WEB_ENT = "cuxiao_web_ent";
    /** The factories' chat page. */
    public static final String CUXIAO_FACTORY = "cuxiao_factory";
    public static final String WEB_CUXIAO_ISWIPER = "web_cuxiao_iswiper";
    public static final String CUXIAO_WEB_URL_ADD_WEBVIEW = "cuxiao_web_url_add_webview";

    /**
     * Never instantiated; the class only holds these names.
     */
    private HomeActivity() {
    }
}

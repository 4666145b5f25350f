/*
 * Holds one activity record as plain fields, each with a getter and setter, and nothing is
 * computed or checked. Each setter stores its argument as given. An unset int reads 0 and an unset
 * String reads null, so a missing value can't be told apart from a real zero.
 */
package cn.evberen.android.bean;

public class ActivityListData {
    private int themeId;//        int    活动id
    /**
     * The accessors keep this field's spelling, getThemState and setThemState, unlike the themeX
     * pattern of the other fields. Renaming the field means renaming this pair.
     */
    private int themState;//int         活动状态标志
    private String themeName;//        String    活动名称
    /**
     * Stored as a raw int; this class doesn't limit it to any set of values, so any int is
     * accepted.
     */
    private int themeShow;//        int        是否显示
    private int themeType;//    int        活动门类(是否是应用活动)
    private String themeUrl;//    String    活动图片链接
    private String themeLoge;//    String    活动轮播图片
    private int themeSort;//    int         活动排序
    /**
     * One String whatever form its text takes; nothing here tells the two kinds apart, so callers
     * must do that themselves.
     */
    private String themeCode;// String    活动简介/或者活动外链
    private String themeItem;// String        跳转的Goods
    private int goodsClassId;//    int         商品类别
    /**
     * logoWide and logoHige are plain ints with no unit or bound in this class, and neither setter
     * rejects zero or negative sizes.
     */
    private int logoWide;// int        活动折扣图标宽
    private int logoHige;// int        活动折扣图标高
    /**
     * 0 until setTagerId runs; its accessors keep the field's spelling as it stands.
     */
    private int tagerId;//        int        活动目标点
    /**
     * Kept as given text, null until set, with no format check.
     */
    private String showBanner;//        String        目标图片


    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeShow(int themeShow) {
        this.themeShow = themeShow;
    }

    public int getThemeShow() {
        return themeShow;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeUrl(String themeUrl) {
        this.themeUrl = themeUrl;
    }

    public String getThemeUrl() {
        return themeUrl;
    }

    public void setThemeLoge(String themeLoge) {
        this.themeLoge = themeLoge;
    }

    public String getThemeLoge() {
        return themeLoge;
    }

    public void setThemeSort(int themeSort) {
        this.themeSort = themeSort;
    }

    public int getThemeSort() {
        return themeSort;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeItem(String themeItem) {
        this.themeItem = themeItem;
    }

    public String getThemeItem() {
        return themeItem;
    }

    public void setGoodsClassId(int goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public int getGoodsClassId() {
        return goodsClassId;
    }

    public void setThemState(int themState) {
        this.themState = themState;
    }

    public int getThemState() {
        return themState;
    }

    public void setLogoWide(int logoWide) {
        this.logoWide = logoWide;
    }

    public int getLogoWide() {
        return logoWide;
    }

    public void setLogoHige(int logoHige) {
        this.logoHige = logoHige;
    }

    public int getLogoHige() {
        return logoHige;
    }

    public int getTagerId() {
        return tagerId;
    }

    public void setTagerId(int tagerId) {
        this.tagerId = tagerId;
    }

    public String getShowBanner() {
        return showBanner;
    }

    public void setShowBanner(String showBanner) {
        this.showBanner = showBanner;
    }
}

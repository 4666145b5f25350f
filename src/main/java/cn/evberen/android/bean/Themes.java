/*
 * Holds one theme entry: ids, name, show flag, type, url text, logo text and size, sort value,
 * code, item text, goods class id, state, color and banner. Most fields are private with getter
 * and setter pairs, but themeColor and showBanner are also public. priceColor and priceExplain are
 * public with no accessors, so they are reached only by direct field access.
 */
package cn.evberen.android.bean;

public class Themes {

    /**
     * themeId : 23
     * themeName : 热门标签
     * themeShow : 1
     * themeType : 1
     * themeUrl : 5133
     * themeLoge :
     * themeSort : 21
     * themeCode : goods_class_id
     * themeItem : 热门标签
     * goodsClassId : 0
     * themState : 1
     * logoWide : 0
     * logoHige : 0
     * tagerId : 0
     * themeColor : #383838
     * showBanner : 07@2x.png
     */
    private int themeId;
    private String themeName;
    private int themeShow;
    private int themeType;
    /**
     * Stored as text even though the sample above holds digits; nothing here parses it.
     */
    private String themeUrl;
    private String themeLoge;
    /**
     * Only a stored value; no sorting happens in this class.
     */
    private int themeSort;
    private String themeCode;
    private String themeItem;
    private int goodsClassId;
    /**
     * themState and themeShow are separate ints; setting one does not change the other.
     */
    private int themState;
    private int logoWide;
    private int logoHige;
    /**
     * Public and also behind getThemeColor and setThemeColor; both routes read and write this same
     * field.
     */
    public String themeColor;
    private int tagerId;
    public String showBanner;
    /**
     * No getter or setter exists for priceColor or priceExplain; both are null until assigned
     * directly.
     */
    public String priceColor;
    public String priceExplain;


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

    /**
     * logoWide and logoHige are plain ints, 0 in the sample and 0 when absent.
     */
    public int getLogoWide() {
        return logoWide;
    }

    public void setLogoHige(int logoHige) {
        this.logoHige = logoHige;
    }

    public int getLogoHige() {
        return logoHige;
    }


    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getTagerId() {
        return tagerId;
    }

    public void setTagerId(int tagerId) {
        this.tagerId = tagerId;
    }

    /**
     * Reads the same field as the public showBanner, so a direct write to it is seen here too.
     */
    public String getShowBanner() {
        return showBanner;
    }

    public void setShowBanner(String showBanner) {
        this.showBanner = showBanner;
    }


}

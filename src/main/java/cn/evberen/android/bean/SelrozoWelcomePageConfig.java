/*
 * Carries one default launch-page configuration as plain fields with setters and getters. Nothing
 * is computed or validated, so the string fields may be null and the two int ids read 0 until set.
 * The class is not Serializable, so it cannot be written through Java serialization as it stands.
 */
package cn.evberen.android.bean;

/**
 * 默认启动页配置
 */
public class SelrozoWelcomePageConfig {

    private int id;

    private String name;

    private String welcomePage;//启动页

    private String popup;//弹窗

    /**
     * themeActivityId and themeName are set separately, and nothing here checks that they describe
     * the same theme.
     */
    private int themeActivityId;//专题主题活动id

    private String areaCode;//城市编码

    private String themeName;//专题主题名称


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setWelcomePage(String welcomePage) {
        this.welcomePage = welcomePage;
    }

    public String getWelcomePage() {
        return welcomePage;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String getPopup() {
        return popup;
    }

    public void setThemeActivityId(int themeActivityId) {
        this.themeActivityId = themeActivityId;
    }

    public int getThemeActivityId() {
        return themeActivityId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }



}

/*
 * Groups the welcome-page configuration and the theme as one data holder with plain getters and
 * setters; both references are null until set.
 */
package cn.evberen.android.bean;

public class WelcomeData {

   private SelrozoWelcomePageConfig selrozoWelcomePageConfig;
    //主题
   private Themes theme;

    public SelrozoWelcomePageConfig getSelrozoWelcomePageConfig() {
        return selrozoWelcomePageConfig;
    }

    public void setSelrozoWelcomePageConfig(SelrozoWelcomePageConfig selrozoWelcomePageConfig) {
        this.selrozoWelcomePageConfig = selrozoWelcomePageConfig;
    }

    public Themes getTheme() {
        return theme;
    }

    public void setTheme(Themes theme) {
        this.theme = theme;
    }
}

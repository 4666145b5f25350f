package cn.evberen.android.bean;

/**
 * The start configuration (welcome page, popup, theme).
 */
public class WelcomeBean {

    /**
     * Only data is kept, and callers read everything through it.
     */
    private WelcomeData data;

    public WelcomeData getData() {
        return data;
    }
}

package cn.evberen.android.bean;

/**
 * Event: the goods description HTML handed over from the web editor page.
 */
public class HtmlEven {

    private String path;

    /**
     * The value is stored as given, with no check.
     */
    public HtmlEven(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

package cn.evberen.android.activity;

/**
 * A channel of ChannelDb's default list: its id, name, order and two further texts, as ChannelDb
 * builds them (nothing in the app reads a channel back).
 */
public class Channel {
    private String id;
    private String name;
    private int order;
    private String url;
    private String icon;

    /**
     * Values are stored as given. There are no getters, so nothing reads them back.
     */
    public Channel(String id, String name, int order, String url, String icon) {
        this.id = id;
        this.name = name;
        this.order = order;
        this.url = url;
        this.icon = icon;
    }
}

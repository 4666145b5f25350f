/*
 * Holds a fixed, process-wide list of nine Channel entries, built once when the class loads;
 * getSelectedChannel hands out that same list each time.
 */
package cn.evberen.android.activity;

import java.util.ArrayList;
import java.util.List;

public class ChannelDb {
    private static List<Channel> selectedChannel = new ArrayList<Channel>();

    static {
        selectedChannel.add(new Channel("", "头条", 0, "", ""));
        selectedChannel.add(new Channel("", "娱乐", 0, "", ""));
        selectedChannel.add(new Channel("", "体育", 0, "", ""));
        selectedChannel.add(new Channel("", "财经", 0, "", ""));
        selectedChannel.add(new Channel("", "热点", 0, "", ""));
        selectedChannel.add(new Channel("", "科技", 0, "", ""));
        selectedChannel.add(new Channel("", "图片", 0, "", ""));
        selectedChannel.add(new Channel("", "汽车", 0, "", ""));
        selectedChannel.add(new Channel("", "时尚", 0, "", ""));

    }

    /**
     * Callers share one mutable list, so an add or remove made through the result is seen by every
     * later caller.
     */
    public static List<Channel> getSelectedChannel() {
        return selectedChannel;
    }


}

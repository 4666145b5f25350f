/*
 * A callback that reports a checked flag and the list position it applies to.
 */
package cn.evberen.android.ListenerUtil;

public interface PingdanGridListenr {
    void  checkdata(boolean b,int position);
}

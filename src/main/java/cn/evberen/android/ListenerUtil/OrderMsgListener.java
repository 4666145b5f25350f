/*
 * A callback that reports an oderSn string, an int state and a list position.
 */
package cn.evberen.android.ListenerUtil;

public interface OrderMsgListener {
    void  refreshZandata(String oderSn,int bool, int position);
}

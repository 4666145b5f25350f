/*
 * A callback that reports a list position through checkdata.
 */
package cn.evberen.android.ListenerUtil;

public interface PingdanListner {
     void  checkdata(int position);
}

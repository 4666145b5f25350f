/*
 * Two callbacks, each reporting an int state and a list position.
 */
package cn.evberen.android.ListenerUtil;

public interface Listener {

    void  refreshZandata(int bool, int position);
    void  refreshZhuanfadata(int isShow, int position);
}

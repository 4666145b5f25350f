/*
 * Two callbacks: one passes a type and a position, the other a flag and an int.
 */
package cn.evberen.android.ListenerUtil;

public interface GuigeLeftListener {

    void  alertRightdata(int lx, int position);

    void reRightdata(boolean flag, int pr);
}

/*
 * Callbacks that report two positions, a position with a btnLx string, or a checked state.
 */
package cn.evberen.android.ListenerUtil;

public interface GuigeRightListener {
    void  alertRightdata(int position1,int position2);
    void alertRightdata(int position1, String btnLx);

    void chechkRightdata(boolean checked,int posotion);
}

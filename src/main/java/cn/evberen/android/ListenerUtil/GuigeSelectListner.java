/*
 * A callback that delivers an int priice, a string and an id string.
 */
package cn.evberen.android.ListenerUtil;

public interface GuigeSelectListner {
    void  redata(int priice, String s,String id);
}

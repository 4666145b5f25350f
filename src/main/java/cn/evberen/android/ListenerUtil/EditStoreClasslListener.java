/*
 * A callback that passes a gpType, a list position, a name and a sortOder.
 */
package cn.evberen.android.ListenerUtil;

public interface EditStoreClasslListener {
    void  deitData (int gpType,int position,String  name,String sortOder);
}

/*
 * A callback that asks its owner to delete the item at a list position.
 */
package cn.evberen.android.ListenerUtil;

/**
 * 拼单首页listener
 */

public interface DeletePingdanListener {
     void  deleteData (int position);
}

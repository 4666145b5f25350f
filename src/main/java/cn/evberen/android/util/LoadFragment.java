/*
 * Switches which fragment is visible in a container using a single transaction. A fragment is
 * added the first time it is needed and only shown or hidden afterwards.
 */
package cn.evberen.android.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 *
 * 加载fragment
 */
public class LoadFragment {

    public static void loadFragment(FragmentManager fragmentManager, Fragment curFmt,Fragment nextFmt, int container){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // When the current and next fragments are the same object, nothing is hidden. It is only
        // added if new, or shown.
        if (curFmt != nextFmt) {
            if (!nextFmt.isAdded()) {

                // The current fragment is hidden rather than removed, so it stays in the manager
                // and can be shown again later.
                ft.hide(curFmt).add(container, nextFmt).commit();
            } else {

                //隐藏当前的fragment，显示下一个
                ft.hide(curFmt).show(nextFmt).commit();
            }
        }else{
            if (!nextFmt.isAdded()) {

                ft.add(container, curFmt).commit();
            } else {

                ft.show(nextFmt).commit();
            }
        }
    }
}

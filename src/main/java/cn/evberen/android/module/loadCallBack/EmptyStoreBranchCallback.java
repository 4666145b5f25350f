/*
 * LoadSir empty page for store branches that inflates its layout and returns true from
 * onReloadEvent, so tapping it never triggers the reload listener.
 */
package cn.evberen.android.module.loadCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

public class EmptyStoreBranchCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.empty_store_branch;
    }


    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}

package cn.evberen.android.module.loadCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

/**
 * The loading page shown while a list or page waits for its first answer.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /**
     * Returning true means tapping the loading page does not start another reload.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Consuming the tap here keeps LoadSir from calling the reload listener while a load is
        // already under way.
        return true;
    }
}

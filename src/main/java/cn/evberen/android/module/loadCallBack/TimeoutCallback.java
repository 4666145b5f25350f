package cn.evberen.android.module.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

/**
 * Shown when a request timed out; taps use the default reload.
 */
public class TimeoutCallback extends Callback {

    /**
     * Only the layout is set. A tap on this page goes on to the reload listener.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }
}

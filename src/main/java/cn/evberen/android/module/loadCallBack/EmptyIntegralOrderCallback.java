package cn.evberen.android.module.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

/**
 * Shown when there are no points-mall exchange orders.
 */
public class EmptyIntegralOrderCallback extends Callback {

    /**
     * No reload override here, so tapping this page takes LoadSir's default reload path.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_integral_order;
    }
}

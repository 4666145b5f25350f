/*
 * LoadSir no-network page that only inflates its layout.
 */
package cn.evberen.android.module.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

public class NoNetworkCallback extends Callback{

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_network;
    }
}

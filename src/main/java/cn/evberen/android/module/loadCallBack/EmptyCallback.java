/*
 * LoadSir page that only inflates the generic empty layout, with default reload behaviour.
 */
package cn.evberen.android.module.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

public class EmptyCallback extends Callback{

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}

/*
 * LoadSir page that only inflates the in-review layout, keeping default reload handling.
 */
package cn.evberen.android.module.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.xgkp.android.R;

/**
 * 描述: 审核中加载的布局
 */
public class EmptyInReviewCallback extends Callback {
    @Override
    protected int onCreateView() {
        return  R.layout.empty_inreview;
    }
}

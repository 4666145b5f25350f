package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.HttpTask;

/**
 * Loads the express order of the screen and shows it.
 */
class ExpressLayerLoadTask extends HttpTask<ExpressPO> {

    private final ExpressLayerFragment fragment;

    ExpressLayerLoadTask(ExpressLayerFragment fragment, Context context, boolean showDialog) {
        super(context, showDialog);
        this.fragment = fragment;
    }

    @Override
    public AppPO<ExpressPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().obtainExpressOrderDetail(createRequestBuilder(), fragment.expressId);
    }

    @Override
    public void onTaskLoadData(ExpressPO data, Exception e) {
        // The response can arrive after the view is destroyed; touching the bound views then would
        // fail.
        if (fragment.getView() == null) {
            return;
        }
        // Stops the pull spinner on success and failure alike; a failed load keeps the old order
        // shown.
        fragment.mSwipeToLoadLayout.setRefreshing(false);
        if (data != null) {
            fragment.expressOrder = data;
            fragment.refreshOrderInfo();
        }
    }
}

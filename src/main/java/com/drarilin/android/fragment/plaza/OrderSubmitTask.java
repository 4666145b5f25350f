package com.drarilin.android.fragment.plaza;

import android.content.Context;

import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.HttpTask;

/**
 * Takes an express order of the route for the courier, then opens it and reloads the list.
 */
class OrderSubmitTask extends HttpTask<Void> {

    private final CourierCommonRouterOrderFragment fragment;
    private final String expressOrderId;

    OrderSubmitTask(CourierCommonRouterOrderFragment fragment, Context context, String expressOrderId) {
        // The id is also passed to the base task, along with being kept here.
        super(context, expressOrderId);
        this.fragment = fragment;
        this.expressOrderId = expressOrderId;
    }

    @Override
    public AppPO<Void> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().grabExpressOrder(createRequestBuilder(), expressOrderId);
    }

    @Override
    public void onTaskLoadData(Void data, Exception e) {
        // The result type is Void, so success is judged by e alone.
        if (e == null && fragment.getView() != null) {
            // The taken order opens first, then the list reloads beneath it.
            CourierExpressFragment.gotoFragment(fragment.getCLBaseActivity(), expressOrderId);
            fragment.loadData();
        }
    }
}

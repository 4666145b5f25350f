package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.util.HttpTask;

/**
 * Cancels the WeChat payment of the order (the money goes back); the order is then loaded again.
 */
class WeiXinPayCancelTask extends HttpTask<WeiXinPayPO> {

    private final ExpressDetailTabFragment fragment;
    private final String orderId;

    WeiXinPayCancelTask(ExpressDetailTabFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The id is read when the task is made, before the background work starts.
        this.orderId = fragment.expressPO.getId();
    }

    @Override
    public AppPO<WeiXinPayPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().cancelExpressPayWithWeiXin(createRequestBuilder(), orderId);
    }

    @Override
    public void onTaskLoadData(WeiXinPayPO data, Exception e) {
        // Only a cancel that went through reloads the order. The payment data returned is not
        // used.
        if (e == null) {
            ExpressVoidTask.reloadOrder(fragment);
        }
    }
}

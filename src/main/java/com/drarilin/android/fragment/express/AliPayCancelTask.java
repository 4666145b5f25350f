package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.HttpTask;

/**
 * Cancels the Alipay payment of the order (the money goes back); the order is then loaded again.
 */
class AliPayCancelTask extends HttpTask<AliPayPO> {

    private final ExpressDetailTabFragment fragment;
    private final String orderId;

    AliPayCancelTask(ExpressDetailTabFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The order id is read when the task is made, before the background work runs.
        this.orderId = fragment.expressPO.getId();
    }

    @Override
    public AppPO<AliPayPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().cancelExpressPayWithAliPay(createRequestBuilder(), orderId);
    }

    @Override
    public void onTaskLoadData(AliPayPO data, Exception e) {
        // Reloads only on success; a failed cancel leaves the shown order as it was.
        if (e == null) {
            ExpressVoidTask.reloadOrder(fragment);
        }
    }
}

package com.drarilin.android.fragment.express;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AliPayResult;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.AppPayResultUtil;
import com.drarilin.android.util.HttpTask;

/**
 * Asks the server for an Alipay payment of the confirmed order, pays it in Alipay and shows how it
 * went.
 */
class AliPayTask extends HttpTask<AliPayPO> {

    private final ExpressDetailTabFragment fragment;
    private final Activity activity;
    private final String orderId;

    AliPayTask(ExpressDetailTabFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The activity is taken on the calling thread; PayTask needs it during the background
        // work.
        this.activity = fragment.getActivity();
        this.orderId = fragment.expressPO.getId();
    }

    @Override
    public AppPO<AliPayPO> doInBackground(Object... params) throws Exception {
        AppPO<AliPayPO> result = ApiManager.getInstance().expressPayWithAliPay(createRequestBuilder(), orderId);
        if (result != null && result.isSucceeded() && result.getData() != null) {
            // PayTask.pay blocks until Alipay returns, which is why it runs in the background;
            // true shows Alipay's loading view.
            String payData = new PayTask(activity).pay(result.getData().getConfig(), true);
            // Kept on the fragment for onTaskLoadData, which reads it on the main thread.
            fragment.aliPayResult = new AliPayResult(payData);
        }
        return result;
    }

    @Override
    public void onTaskLoadData(AliPayPO data, Exception e) {
        if (data != null && fragment.getView() != null) {
            // Only the Alipay result is passed; the other result argument is null.
            AppPayResultUtil.handlePay(fragment.getCLBaseActivity(), null, fragment.aliPayResult,
                    new WeiXinPayResultCallback(fragment));
        }
    }
}

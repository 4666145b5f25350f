package com.drarilin.android.fragment.express;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.util.HttpTask;

/**
 * Asks the server for a WeChat payment of the confirmed order and hands it to WeChat; the result
 * is read back when the screen resumes.
 */
class WeiXinPayTask extends HttpTask<WeiXinPayPO> {

    private final ExpressDetailTabFragment fragment;
    private final String orderId;

    WeiXinPayTask(ExpressDetailTabFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.expressPO.getId();
    }

    @Override
    public AppPO<WeiXinPayPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().expressPayWithWeiXin(createRequestBuilder(), orderId);
    }

    @Override
    public void onTaskLoadData(WeiXinPayPO data, Exception e) {
        // Without payment data or an attached activity, WeChat is not opened.
        if (data != null && fragment.getActivity() != null) {
            // Kept so the payment can be checked when the screen resumes.
            fragment.pendingWeixinPay = data;
            ApiManager.weChatPay(fragment.getActivity(), data);
        }
    }
}

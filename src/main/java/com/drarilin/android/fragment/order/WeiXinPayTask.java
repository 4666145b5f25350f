package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.util.HttpTask;

/**
 * Asks the server for a WeChat payment of the unpaid order and hands it to WeChat; the result is
 * read back when the screen resumes.
 */
class WeiXinPayTask extends HttpTask<WeiXinPayPO> {

    private final OrderDetailFragment fragment;
    private final String orderId;

    WeiXinPayTask(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.orderId;
    }

    @Override
    public AppPO<WeiXinPayPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().applyWxPay(createRequestBuilder(), orderId);
    }

    @Override
    public void onTaskLoadData(WeiXinPayPO data, Exception e) {
        // WeChat needs a live activity; without one the payment is dropped.
        if (data != null && fragment.getActivity() != null) {
            // Stored before WeChat opens, so the payment is already set when the screen resumes.
            fragment.weixinPay = data;
            ApiManager.weChatPay(fragment.getActivity(), data);
        }
    }
}

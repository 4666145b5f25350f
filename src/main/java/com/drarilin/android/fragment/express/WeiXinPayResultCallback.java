package com.drarilin.android.fragment.express;

import com.drarilin.android.util.AppPayResultUtil;

/**
 * After a payment: paid reloads the order; pay again starts the payment again.
 */
class WeiXinPayResultCallback extends AppPayResultUtil.CallBack {

    private final ExpressDetailTabFragment fragment;

    WeiXinPayResultCallback(ExpressDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaySuccessEnd() {
        ExpressVoidTask.reloadOrder(fragment);
    }

    @Override
    public void onRePayAgain() {
        // Paying again takes the same path as the pay button.
        fragment.onPayClick();
    }
}

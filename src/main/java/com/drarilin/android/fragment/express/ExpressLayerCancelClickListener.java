package com.drarilin.android.fragment.express;

import android.view.View;

import com.drarilin.android.fragment.express.order.ExpressCancelOrderFragment;

/**
 * 取消订单: opens the cancel form for the order shown; its result reloads the order.
 */
class ExpressLayerCancelClickListener implements View.OnClickListener {

    private final ExpressLayerFragment fragment;

    ExpressLayerCancelClickListener(ExpressLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Taps before the order has loaded do nothing, since the cancel form needs its id.
        if (fragment.expressOrder != null) {
            ExpressCancelOrderFragment.goToFragment(fragment.getCLBaseActivity(), fragment.expressOrder.getId(), false);
        }
    }
}

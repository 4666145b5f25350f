package com.drarilin.android.fragment.order;

import android.view.View;

/**
 * 取消订单: opens the cancel form (the courier's reasons in courier mode); its result reloads the
 * order.
 */
class DetailCancelClickListener implements View.OnClickListener {

    private final OrderDetailFragment fragment;

    DetailCancelClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until the order id is known the button does nothing; courier mode opens the courier's
        // reasons.
        if (fragment.orderId != null) {
            CancelOrderFragment.start(fragment.getCLBaseActivity(), fragment.orderId, fragment.adapter.isCourierMode());
        }
    }
}

package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on the card opens the express order as the courier sees it.
 */
class OrderCardClickListener implements View.OnClickListener {

    private final CourierCommonRouterOrderAdapter.CourierOrderViewHolder holder;
    private final CourierCommonRouterOrderAdapter adapter;

    OrderCardClickListener(CourierCommonRouterOrderAdapter.CourierOrderViewHolder holder, CourierCommonRouterOrderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so the card opens the order it shows now.
        int position = holder.getAdapterPosition();
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        // A position of -1 or beyond the list, or no base activity, opens nothing.
        if (activity != null && position >= 0 && position < adapter.getDataItemCount()) {
            CourierExpressFragment.gotoFragment(activity, adapter.orders.get(position).getId());
        }
    }
}

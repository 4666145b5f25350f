package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.fragment.plaza.CourierCommonRouterOrderFragment;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on a common route opens the orders along it.
 */
class CellClickListener implements View.OnClickListener {

    private final CourierCommonRouterListAdapter.CommonRouterCell cell;
    private final CourierCommonRouterListAdapter adapter;

    CellClickListener(CourierCommonRouterListAdapter.CommonRouterCell cell, CourierCommonRouterListAdapter adapter) {
        this.cell = cell;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = cell.getAdapterPosition();
        // The position is -1 while the row is unbound, or can be past the list after it shrinks.
        // Such taps are ignored.
        if (position < 0 || position >= adapter.getDataItemCount()) {
            return;
        }
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        if (activity != null) {
            // Only the route's id is passed on.
            CourierCommonRouterOrderFragment.startOrderFragment(activity, adapter.routers.get(position).getId());
        }
    }
}

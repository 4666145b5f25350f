package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.AppUtil;

/**
 * Opens the delivery address on the map.
 */
class OrderLocationClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.HeaderViewHolder holder;
    private final OrderDetailAdapter adapter;

    OrderLocationClickListener(OrderDetailAdapter.HeaderViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no order, or an order without a consignee, nothing opens.
        WebLocationPO location = adapter.order == null ? null : adapter.order.getConsignee();
        if (location != null) {
            // The map is labelled with the delivery address.
            AppUtil.goToGaoDeMap(adapter.context, location.getLatitude(), location.getLongitude(), location.getAddr());
        }
    }
}

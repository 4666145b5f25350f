package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.AppUtil;

/**
 * Opens the vendor of the goods cell on the map.
 */
class GoodsLocationClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.CourierGoodsViewHolder holder;
    private final OrderDetailAdapter adapter;

    GoodsLocationClickListener(OrderDetailAdapter.CourierGoodsViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The vendor is found with the same lookup the vendor call button uses.
        OrderPO.VendorProductPO vendor = VendorCallClickListener.vendorOf(holder, adapter);
        // With no vendor the tap does nothing. Otherwise the map opens at the vendor's
        // coordinates, labelled with its name.
        if (vendor != null) {
            AppUtil.goToGaoDeMap(adapter.context, vendor.getLatitude(), vendor.getLongitude(), vendor.getName());
        }
    }
}

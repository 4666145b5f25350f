package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.AppUtil;

/**
 * Calls the vendor of the goods cell.
 */
class VendorCallClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.CourierGoodsViewHolder holder;
    private final OrderDetailAdapter adapter;

    VendorCallClickListener(OrderDetailAdapter.CourierGoodsViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OrderPO.VendorProductPO vendor = vendorOf(holder, adapter);
        // No call without a vendor or a phone number.
        if (vendor != null && vendor.getTel() != null) {
            AppUtil.call(adapter.context, vendor.getTel());
        }
    }

    /**
     * Goods cells follow the header, so the cell at position p shows vendor p - 1.
     */
    static OrderPO.VendorProductPO vendorOf(OrderDetailAdapter.CourierGoodsViewHolder holder, OrderDetailAdapter adapter) {
        // For example, position 1 gives vendor 0. NO_POSITION (-1) gives -2, which the check below
        // turns into null.
        int index = holder.getAdapterPosition() - 1;
        // Null when the list is missing or the index is out of range, so callers must check.
        if (adapter.vendorProducts == null || index < 0 || index >= adapter.vendorProducts.size()) {
            return null;
        }
        return adapter.vendorProducts.get(index);
    }
}

package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.component.NumberControlView;
import com.drarilin.android.pojo.ShopCartPO;

/**
 * A new quantity of a cart item is kept on the item and the totals are counted again.
 */
class DataTypeQuantityListener implements NumberControlView.NumberControlListener {

    private final ShopCartDataTypeAdapter.ShopCartViewHolder holder;
    private final ShopCartDataTypeAdapter adapter;

    DataTypeQuantityListener(ShopCartDataTypeAdapter.ShopCartViewHolder holder, ShopCartDataTypeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClearNum(int num) {
        // Clearing the number is handled as an ordinary change to num.
        onChange(null, num);
    }

    @Override
    public void onChange(View view, int num) {
        ShopCartPO item = DataTypeCheckListener.itemOf(holder, adapter);
        // A row with no item ignores the change.
        if (item == null) {
            return;
        }
        // The quantity is stored before the listener is told, so totals counted there see the new
        // value.
        item.setQuantity(num);
        // The selection listener is optional; with none set, only the item changes.
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onItemSelectionChanged(adapter.selectedPositions, item,
                    holder.getAdapterPosition(), adapter.data);
        }
    }
}

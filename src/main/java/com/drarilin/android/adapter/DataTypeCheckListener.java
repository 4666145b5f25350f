package com.drarilin.android.adapter;

import android.widget.CompoundButton;

import com.drarilin.android.pojo.ShopCartPO;

/**
 * A cart item's box: the set keeps the items left unchecked, so checking removes the row from it
 * and unchecking adds it; the totals are then counted again.
 */
class DataTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ShopCartDataTypeAdapter.ShopCartViewHolder holder;
    private final ShopCartDataTypeAdapter adapter;

    DataTypeCheckListener(ShopCartDataTypeAdapter.ShopCartViewHolder holder, ShopCartDataTypeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is -1 while the row is unbound, and itemOf then returns null, so nothing
        // changes.
        int position = holder.getAdapterPosition();
        ShopCartPO item = itemOf(holder, adapter);
        if (item == null) {
            return;
        }
        // Set add and remove return whether anything changed, so setting the same state again
        // sends no callback.
        boolean changed = isChecked ? adapter.selectedPositions.remove(position) : adapter.selectedPositions.add(position);
        if (changed && adapter.selectionListener != null) {
            // The listener receives the whole set and the data so it can count the totals again.
            adapter.selectionListener.onItemSelectionChanged(adapter.selectedPositions, item, position, adapter.data);
        }
    }

    /**
     * The cart item of the holder's row; null while the row is not bound.
     */
    static ShopCartPO itemOf(ShopCartDataTypeAdapter.ShopCartViewHolder holder, ShopCartDataTypeAdapter adapter) {
        int position = holder.getAdapterPosition();
        // Null data or a position outside it gives null; for example, position 5 with 5 items.
        if (adapter.data == null || position < 0 || position >= adapter.data.size()) {
            return null;
        }
        return adapter.data.get(position).shopCartPO;
    }
}

package com.drarilin.android.fragment.shop;

import com.drarilin.android.adapter.ShopCartDataTypeAdapter;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.type.ShopCartDataType;

import java.util.List;
import java.util.Set;

/**
 * Any change of the checked items or of a quantity counts the totals again; "all" is checked while
 * no item is left unchecked.
 */
class CartChangeListener implements ShopCartDataTypeAdapter.OnSelectionChangeListener {

    private final ShopCartFragment fragment;

    CartChangeListener(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(Set<Integer> selected, List<ShopCartPO> shopCartPOs, List<ShopCartDataType> shopCartDataTypes) {
        // Both callbacks share one update, so the box and totals follow either kind of change.
        update(selected, shopCartDataTypes);
    }

    @Override
    public void onItemSelectionChanged(Set<Integer> selected, ShopCartPO shopCartPO, int position, List<ShopCartDataType> shopCartDataTypes) {
        update(selected, shopCartDataTypes);
    }

    private void update(Set<Integer> selected, List<ShopCartDataType> data) {
        // Before the views are bound, or with no data, nothing is counted.
        if (data == null || fragment.mCheckBoxAll == null) {
            return;
        }
        // Checked exactly when the set is empty. With two items and an empty set, "all" shows
        // checked.
        fragment.allSelected = selected.isEmpty();
        // setChecked() fires no click, so CheckAllClickListener does not run again here.
        fragment.mCheckBoxAll.setChecked(fragment.allSelected);
        fragment.updateTotal(selected, data);
    }
}

package com.drarilin.android.fragment.shop;

import android.view.View;

/**
 * 全选: checks every item, or unchecks them all; the totals are counted again.
 */
class CheckAllClickListener implements View.OnClickListener {

    private final ShopCartFragment fragment;

    CheckAllClickListener(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box, so isChecked() is its new state.
        fragment.allSelected = fragment.mCheckBoxAll.isChecked();
        if (fragment.allSelected) {
            // An empty set reads as all checked in CartChangeListener, so checking all clears it.
            fragment.adapter.clearSelection();
        } else {
            fragment.adapter.selectAll();
        }
        // The totals are skipped until the cart is loaded.
        if (fragment.adapter.getData() != null) {
            fragment.updateTotal(fragment.adapter.getSelected(), fragment.adapter.getData());
        }
    }
}

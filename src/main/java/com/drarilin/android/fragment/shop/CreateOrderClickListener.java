package com.drarilin.android.fragment.shop;

import android.view.View;

/**
 * 结算: orders the checked items.
 */
class CreateOrderClickListener implements View.OnClickListener {

    private final ShopCartFragment fragment;

    CreateOrderClickListener(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Which items count as checked is decided by onOrderButtonClick.
        fragment.onOrderButtonClick();
    }
}

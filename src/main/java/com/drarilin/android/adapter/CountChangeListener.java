package com.drarilin.android.adapter;

import android.view.View;

import com.drarilin.android.component.NumberControlView;

/**
 * The quantity chosen on the product detail, used when buying or adding to the cart.
 */
class CountChangeListener implements NumberControlView.NumberControlListener {

    private final GoodDetailAdapter.HeaderViewHolder holder;
    private final GoodDetailAdapter adapter;

    CountChangeListener(GoodDetailAdapter.HeaderViewHolder holder, GoodDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClearNum(int num) {
        // Both clearing and changing store the number as given; no range check happens here.
        adapter.quantity = num;
    }

    @Override
    public void onChange(View view, int num) {
        adapter.quantity = num;
    }
}

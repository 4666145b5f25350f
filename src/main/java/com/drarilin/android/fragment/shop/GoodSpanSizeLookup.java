package com.drarilin.android.fragment.shop;

import android.support.v7.widget.GridLayoutManager;

import com.drarilin.android.adapter.GoodListAdapter;

/**
 * A product takes one of the two columns; any other row (the empty row) takes both.
 */
class GoodSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final VendorGoodListFragment fragment;

    GoodSpanSizeLookup(VendorGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Assumes a grid of two spans: returning 2 makes a non-product row fill the whole width.
        return fragment.adapter.getItemViewType(position) == GoodListAdapter.TYPE_PRODUCT ? 1 : 2;
    }
}

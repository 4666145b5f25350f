package com.drarilin.android.fragment.shop;

import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

/**
 * No divider under the product header; the comments are divided.
 */
class DividerVisibilityProvider implements FlexibleDividerDecoration.VisibilityProvider {

    private final GoodDetailFragment fragment;

    DividerVisibilityProvider(GoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Position 0 is the product header only once the product has loaded; before that it is a
        // comment and keeps its divider.
        return fragment.product != null && position == 0;
    }
}

package com.drarilin.android.fragment.order;

import android.view.View;

/**
 * The phone icon offers the numbers to call.
 */
class DetailCallClickListener implements View.OnClickListener {

    private final OrderDetailFragment fragment;

    DetailCallClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Which number gets called is decided only once an entry is picked.
        fragment.showContactOptions();
    }
}

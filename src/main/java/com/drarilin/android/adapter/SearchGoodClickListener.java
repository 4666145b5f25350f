package com.drarilin.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.shop.GoodDetailFragment;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on a search result opens the product's detail.
 */
class SearchGoodClickListener implements View.OnClickListener {

    private final SearchGoodAdapter.SearchGoodViewHolder holder;
    private final SearchGoodAdapter adapter;

    SearchGoodClickListener(SearchGoodAdapter.SearchGoodViewHolder holder, SearchGoodAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Position is -1 (NO_POSITION) while the holder is unbound or a layout is pending.
        // Positions at or past getDataItemCount have no product, so such taps are dropped.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.getDataItemCount()) {
            return;
        }
        // When no base activity is found for the adapter's context, the tap does nothing.
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        if (activity != null) {
            Bundle bundle = new Bundle();
            // Data rows start at position 0, so the adapter position is the index into products.
            bundle.putSerializable(GoodDetailFragment.KEY_PRODUCT, adapter.products.get(position));
            activity.startCommonFragmentActivity(GoodDetailFragment.class, bundle, false);
        }
    }
}

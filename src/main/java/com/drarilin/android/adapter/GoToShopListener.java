package com.drarilin.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.shop.VendorGoodListFragment;
import com.syridor.template.activity.CLBaseActivity;

/**
 * 进店逛逛: opens the products of the product's vendor; when the detail was opened from that list,
 * goes back to it.
 */
class GoToShopListener implements View.OnClickListener {

    private final GoodDetailAdapter.HeaderViewHolder holder;
    private final GoodDetailAdapter adapter;

    GoToShopListener(GoodDetailAdapter.HeaderViewHolder holder, GoodDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        // Nothing happens without a base activity or a product.
        if (activity == null || adapter.product == null) {
            return;
        }
        // When enabled, the detail was opened from this vendor's list, so finishing goes back to
        // it instead of opening the list again.
        if (adapter.enabled) {
            activity.finish();
        } else if (adapter.product.getVendor() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(VendorGoodListFragment.KEY_VENDOR, adapter.product.getVendor());
            activity.startCommonFragmentActivity(VendorGoodListFragment.class, bundle, false);
        }
    }
}

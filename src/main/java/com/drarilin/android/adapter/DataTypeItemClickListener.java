package com.drarilin.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.shop.GoodDetailFragment;
import com.drarilin.android.pojo.ShopCartPO;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on a cart item opens its product's detail.
 */
class DataTypeItemClickListener implements View.OnClickListener {

    private final ShopCartDataTypeAdapter.ShopCartViewHolder holder;
    private final ShopCartDataTypeAdapter adapter;

    DataTypeItemClickListener(ShopCartDataTypeAdapter.ShopCartViewHolder holder, ShopCartDataTypeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up on each tap rather than stored in the listener, so it follows the
        // row the holder is bound to at that moment.
        ShopCartPO item = DataTypeCheckListener.itemOf(holder, adapter);
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(v.getContext());
        // The tap does nothing when the row has no item, the item has no product, or no base
        // activity is found for the view's context.
        if (item != null && item.getProduct() != null && activity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(GoodDetailFragment.KEY_PRODUCT, item.getProduct());
            activity.startCommonFragmentActivity(GoodDetailFragment.class, bundle, false);
        }
    }
}

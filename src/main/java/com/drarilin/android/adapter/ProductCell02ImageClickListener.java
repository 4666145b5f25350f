package com.drarilin.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.shop.GoodDetailFragment;
import com.drarilin.android.pojo.ProductPO;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on the product of cell 02 of a shop group opens the product's detail.
 */
class ProductCell02ImageClickListener implements View.OnClickListener {

    private final ShopAdapter.ShopGroupViewHolder holder;
    private final ShopAdapter adapter;

    ProductCell02ImageClickListener(ShopAdapter.ShopGroupViewHolder holder, ShopAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Same action as the tap on cell 02 itself. The product is read on each tap.
        ProductPO product = holder.mShopGoodCell02.getProductPO();
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        // An empty cell or no base activity opens nothing.
        if (product != null && activity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(GoodDetailFragment.KEY_PRODUCT, product);
            activity.startCommonFragmentActivity(GoodDetailFragment.class, bundle, false);
        }
    }
}

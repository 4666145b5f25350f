package com.drarilin.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.shop.GoodListFragment;
import com.drarilin.android.pojo.CategoryPO;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A tap on a category (kept as the cell's tag) opens its products.
 */
class CategoryItemClickListener implements View.OnClickListener {

    private final ShopAdapter.CategoryViewHolder holder;

    CategoryItemClickListener(ShopAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(v.getContext());
        // The category comes from the view's tag. A missing tag, a tag of another type, or no base
        // activity makes the tap do nothing.
        if (activity != null && v.getTag() instanceof CategoryPO) {
            Bundle bundle = new Bundle();
            // The holder is kept but the category is read from the tag, so binding must set the
            // tag.
            bundle.putSerializable(GoodListFragment.KEY_CATEGORY, (CategoryPO) v.getTag());
            activity.startCommonFragmentActivity(GoodListFragment.class, bundle, false);
        }
    }
}

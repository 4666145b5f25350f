package com.drarilin.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.shop.GoodListFragment;
import com.drarilin.android.pojo.ProductSortBy;
import com.syridor.template.activity.CLBaseActivity;

/**
 * 更多: opens the whole list of the group, hot products by sales, new ones by time.
 */
class GroupMoreClickListener implements View.OnClickListener {

    private final ShopAdapter.ShopGroupViewHolder holder;
    private final ShopAdapter adapter;

    GroupMoreClickListener(ShopAdapter.ShopGroupViewHolder holder, ShopAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(adapter.context);
        if (activity == null) {
            return;
        }
        // Only TYPE_HOT rows count as hot; every other row type opens the new products sorted by
        // time.
        boolean hot = holder.getItemViewType() == ShopAdapter.TYPE_HOT;
        Bundle bundle = new Bundle();
        bundle.putSerializable(GoodListFragment.KEY_SORT_BY, hot ? ProductSortBy.quantitySold : ProductSortBy.createTime);
        // The group's own load-more data goes along with the sort key.
        bundle.putSerializable(GoodListFragment.KEY_PRODUCT_LIST, hot ? adapter.hotLoadMore : adapter.newLoadMore);
        activity.startCommonFragmentActivity(GoodListFragment.class, bundle, false);
    }
}

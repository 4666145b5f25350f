package com.drarilin.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drarilin.android.component.ProductItemView;
import com.drarilin.android.fragment.order.OrderDetailFragment;
import com.drarilin.android.fragment.shop.GoodCommentFragment;
import com.drarilin.android.fragment.shop.GoodDetailFragment;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.ProductPO;
import com.syridor.template.activity.CLBaseActivity;

/**
 * A product of the order: when its comment entry shows (the order is completed) it opens the
 * product's comment form for the order shown, else the product's detail.
 */
class ProductClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.OwnerContentViewHolder holder;

    ProductClickListener(OrderDetailAdapter.OwnerContentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The cast requires this listener to be set only on ProductItemView views.
        ProductItemView itemView = (ProductItemView) v;
        ProductPO product = itemView.getProductPO();
        CLBaseActivity activity = CLBaseActivity.getBaseActivity(v.getContext());
        // Nothing opens without a product or a base activity.
        if (product == null || activity == null) {
            return;
        }
        // The comment entry's visibility decides between the two screens; its visibility is set
        // elsewhere.
        if (itemView.getTxtCommentProduct().getVisibility() == View.VISIBLE) {
            // The order id is taken from the screen's arguments, not from the holder.
            GoodCommentFragment.open(activity, product, shownOrderId(activity));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(GoodDetailFragment.KEY_PRODUCT, product);
            activity.startCommonFragmentActivity(GoodDetailFragment.class, bundle, false);
        }
    }

    /**
     * The id of the order the screen was opened with.
     */
    private static String shownOrderId(CLBaseActivity activity) {
        // With no fragment shown, or no arguments, there is no order id and null is returned.
        Fragment shown = activity.getNoneNavFragment();
        Bundle args = shown == null ? null : shown.getArguments();
        if (args == null) {
            return null;
        }
        // A full order in the arguments is preferred. Otherwise the id stored alone is used, which
        // may also be null.
        OrderPO order = (OrderPO) args.getSerializable(OrderDetailFragment.KEY_ORDER);
        return order != null ? order.getId() : args.getString(OrderDetailFragment.KEY_ORDER_ID);
    }
}

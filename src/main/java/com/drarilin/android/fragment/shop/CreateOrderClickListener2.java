package com.drarilin.android.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.order.PublishOrderFragment;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

/**
 * 立即购买: orders the product shown in the quantity chosen (at least one), after the login.
 */
class CreateOrderClickListener2 implements View.OnClickListener {

    private final GoodDetailFragment fragment;

    CreateOrderClickListener2(GoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until the detail has loaded there is nothing to order, so the tap is ignored.
        if (fragment.product == null) {
            return;
        }
        // Without a login the order screen is not opened; the tap must be repeated afterwards.
        if (!AppContext.getInstance().isLogin()) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginNewActivity.class));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PublishOrderFragment.KEY_PRODUCT, fragment.product);
        // A quantity below 1 becomes 1: 0 gives 1, 3 stays 3.
        bundle.putInt(PublishOrderFragment.KEY_PRODUCT_QUANTITY, Math.max(1, fragment.adapter.getQuantity()));
        fragment.getCLBaseActivity().startCommonFragmentActivity(PublishOrderFragment.class, bundle, false);
    }
}

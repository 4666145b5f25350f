package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.view.View;

import cn.evberen.android.module.login.LoginActivity;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.order.PublishOrderFragment;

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
        if (fragment.product == null) {
            return;
        }
        if (!AppContext.getInstance().isLogin()) {
            LoginActivity.comeHere(fragment.getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PublishOrderFragment.KEY_PRODUCT, fragment.product);
        bundle.putInt(PublishOrderFragment.KEY_PRODUCT_QUANTITY, Math.max(1, fragment.adapter.getQuantity()));
        fragment.getCLBaseActivity().startCommonFragmentActivity(PublishOrderFragment.class, bundle, false);
    }
}

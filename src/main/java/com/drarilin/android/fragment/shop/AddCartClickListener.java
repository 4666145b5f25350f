package com.drarilin.android.fragment.shop;

import android.view.View;

import cn.evberen.android.module.login.LoginActivity;

import com.drarilin.android.app.AppContext;

/**
 * 加入购物车: adds the product shown to the cart, after the login.
 */
class AddCartClickListener implements View.OnClickListener {

    private final GoodDetailFragment fragment;

    AddCartClickListener(GoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.getInstance().isLogin()) {
            LoginActivity.comeHere(fragment.getActivity());
        } else if (fragment.productId != null) {
            fragment.addToCart();
        }
    }
}

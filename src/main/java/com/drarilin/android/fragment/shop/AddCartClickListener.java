package com.drarilin.android.fragment.shop;

import android.content.Intent;
import android.view.View;

import com.drarilin.android.app.AppContext;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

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
        // Without a login the tap only opens the login, and nothing is added.
        if (!AppContext.getInstance().isLogin()) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginNewActivity.class));
        } else if (fragment.productId != null) {
            fragment.addToCart();
        }
    }
}

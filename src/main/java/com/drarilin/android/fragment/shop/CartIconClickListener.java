package com.drarilin.android.fragment.shop;

import android.content.Intent;
import android.view.View;

import com.drarilin.android.activity.ShopCartActivity;
import com.drarilin.android.app.AppContext;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

/**
 * The cart icon opens the cart, or the login first.
 */
class CartIconClickListener implements View.OnClickListener {

    private final GoodListFragment fragment;

    CartIconClickListener(GoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The login is checked on every tap. Logging in elsewhere takes effect on the next tap.
        if (AppContext.getInstance().isLogin()) {
            // The cart opens as its own activity, above this list.
            fragment.startActivity(new Intent(fragment.getActivity(), ShopCartActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginNewActivity.class));
        }
    }
}

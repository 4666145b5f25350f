package com.drarilin.android.activity;

import android.os.Bundle;

import com.drarilin.android.fragment.shop.ShopCartFragment;
import com.syridor.template.activity.CLCommonFragmentActivity;

/**
 * The shop's cart screen: hosts the cart list.
 */
public class ShopCartActivity extends FragmentBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager brings the cart back itself. Adding it again would
        // stack a second cart.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ShopCartFragment(), CLCommonFragmentActivity.TAG_NONE_NAV_FRAGMENT)
                    .commit();
        }
    }
}

package com.drarilin.android.fragment.other;

import android.view.View;

import com.drarilin.android.fragment.location.AddressListFragment;

/**
 * 地址管理: opens the user's address list.
 */
class AddressManagerListener implements View.OnClickListener {

    private final SettingFragment fragment;

    AddressManagerListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No bundle is passed, so unlike the order form, no address is asked back.
        fragment.startFragmentActivity(AddressListFragment.class, null, false);
    }
}

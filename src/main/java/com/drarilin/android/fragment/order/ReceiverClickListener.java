package com.drarilin.android.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.location.AddressListFragment;

/**
 * Picks the delivery address from the user's addresses (result request code 1).
 */
class ReceiverClickListener implements View.OnClickListener {

    private final PublishOrderFragment fragment;

    ReceiverClickListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag asks the address list to hand back the chosen address.
        Bundle bundle = new Bundle();
        bundle.putBoolean(AddressListFragment.KEY_REQUEST_ADDRESS, true);
        // Request code 1 tags this pick, so its result can be told apart from other results.
        fragment.getCLBaseActivity().startCommonFragmentActivity(AddressListFragment.class, bundle, false, 1);
    }
}

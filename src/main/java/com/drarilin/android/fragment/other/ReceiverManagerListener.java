package com.drarilin.android.fragment.other;

import android.os.Bundle;
import android.view.View;

import com.drarilin.android.fragment.location.ExpressAddressListFragment;

/**
 * 收件人管理: opens the receiver address book.
 */
class ReceiverManagerListener implements View.OnClickListener {

    private final SettingFragment fragment;

    ReceiverManagerListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The same list serves several address books; TYPE_RECEIVER selects the receivers.
        bundle.putString(ExpressAddressListFragment.KEY_TYPE, ExpressAddressListFragment.TYPE_RECEIVER);
        fragment.startFragmentActivity(ExpressAddressListFragment.class, bundle, false);
    }
}

package com.drarilin.android.fragment.location;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * An address added or changed in the form reloads the list.
 */
class AddressResultListener implements CLActivityResultListener {

    private final AddressListFragment fragment;

    AddressResultListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts. A cancelled form leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            fragment.loadAddresses();
        }
    }
}

package com.drarilin.android.fragment.authorization;

import android.view.View;

import com.drarilin.android.fragment.other.BrowseFragment;

/**
 * Opens the service terms.
 */
class RegisterLimitClickListener implements View.OnClickListener {

    private final PhoneAuthorizationFragment fragment;

    RegisterLimitClickListener(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the terms page in the in-app browse screen, started from the base activity.
        BrowseFragment.goToWebBrowseFragment(fragment.getCLBaseActivity(), "http://static.example/contract.html");
    }
}

package com.drarilin.android.fragment.user;

import android.view.View;

import com.drarilin.android.fragment.authorization.PhoneAuthorizationFragment;

/**
 * The phone row: authorizes another phone number (a new login by check code).
 */
class CheckPhoneClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    CheckPhoneClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Code 3 brings ActivityResultHandler back to refresh the state and show the phone the
        // account manager now holds.
        fragment.getCLBaseActivity().startCommonFragmentActivity(PhoneAuthorizationFragment.class, null, false, 3);
    }
}

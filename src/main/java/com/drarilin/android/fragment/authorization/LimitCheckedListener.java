package com.drarilin.android.fragment.authorization;

import android.widget.CompoundButton;

/**
 * Login is possible only with the service terms accepted.
 */
class LimitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PhoneAuthorizationFragment fragment;

    LimitCheckedListener(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking disables login at once; LoginClickListener checks the box again before
        // logging in.
        fragment.mTxtLogin.setEnabled(isChecked);
    }
}

package com.drarilin.android.fragment.authorization;

import android.view.View;

import com.drarilin.android.R;
import com.drarilin.android.util.AppUtil;

/**
 * 登录: checks the phone number, the check code and the accepted terms, then logs in.
 */
class LoginClickListener implements View.OnClickListener {

    private final PhoneAuthorizationFragment fragment;

    LoginClickListener(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked, so any 11 characters pass. The checks run in order and only
        // the first failure is shown.
        if (fragment.mETxtPhone.length() != 11) {
            AppUtil.showSnackBar(fragment.getRootView(), fragment.getString(R.string.tip_enter_valid_phone));
        } else if (fragment.mETxtCheckCode.length() == 0) {
            AppUtil.showSnackBar(fragment.getRootView(), fragment.getString(R.string.tip_enter_check_code));
        } else if (!fragment.mCheckBoxLimit.isChecked()) {
            AppUtil.showSnackBar(fragment.getRootView(), fragment.getString(R.string.tip_agree_limit));
        } else {
            // Reached only with 11 characters, a non-empty code and the terms accepted.
            fragment.login();
        }
    }
}

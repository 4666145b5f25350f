package com.drarilin.android.fragment.authorization;

import android.view.View;

import com.drarilin.android.R;
import com.drarilin.android.util.AppUtil;

/**
 * 获取验证码: sends a check code to the phone number entered.
 */
class ObtainCodeClickListener implements View.OnClickListener {

    private final PhoneAuthorizationFragment fragment;

    ObtainCodeClickListener(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same 11-character length check as login; the digits themselves are not checked.
        if (fragment.mETxtPhone.length() != 11) {
            AppUtil.showSnackBar(fragment.getRootView(), fragment.getString(R.string.tip_enter_valid_phone));
            return;
        }
        fragment.sendCheckCode();
    }
}

package com.drarilin.android.fragment.user;

import android.view.View;

import com.drarilin.android.fragment.authorization.VerifyEnterFragment;

/**
 * 实名认证: opens the identity check; coming back shows its new state (request code 2).
 */
class CheckIdCardClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    CheckIdCardClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Request code 2 makes ActivityResultHandler refresh the account state on return, whatever
        // the result.
        fragment.getCLBaseActivity().startCommonFragmentActivity(VerifyEnterFragment.class, null, false, 2);
    }
}

package com.drarilin.android.fragment.user;

import android.os.Bundle;
import android.view.View;

/**
 * 个人中心: opens the user's own profile page.
 */
class PersonalCenterClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    PersonalCenterClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a profile id the press does nothing and shows nothing.
        if (fragment.userProfile == null || fragment.userProfile.getId() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PersonalCenterFragment.KEY_USER_PROFILE_ID, fragment.userProfile.getId());
        // No request code is given, so nothing comes back to ActivityResultHandler.
        fragment.getCLBaseActivity().startCommonFragmentActivity(PersonalCenterFragment.class, bundle, false);
    }
}

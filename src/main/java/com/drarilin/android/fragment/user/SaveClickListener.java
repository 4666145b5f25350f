package com.drarilin.android.fragment.user;

import android.view.View;

/**
 * 保存: saves the profile.
 */
class SaveClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    SaveClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing here guards against a second press; each press calls submit again.
        fragment.submit();
    }
}

package com.drarilin.android.fragment.user;

import android.view.View;

import com.drarilin.android.pojo.Gender;

/**
 * 男: chooses the gender.
 */
class MaleClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    MaleClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set so that only one gender shows as selected. The profile changes in
        // place and is sent only on save.
        fragment.mTxtMan.setSelected(true);
        fragment.mTxtFemale.setSelected(false);
        fragment.userProfile.setGender(Gender.male);
    }
}

package com.drarilin.android.fragment.user;

import android.view.View;

import com.drarilin.android.pojo.Gender;

/**
 * 女: chooses the gender.
 */
class FemaleClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    FemaleClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set so that only one gender shows as selected.
        fragment.mTxtFemale.setSelected(true);
        fragment.mTxtMan.setSelected(false);
        // The profile changes in place; the server learns of it only when the profile is saved.
        fragment.userProfile.setGender(Gender.female);
    }
}

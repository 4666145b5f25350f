package com.drarilin.android.fragment.user;

import android.view.View;

/**
 * The birth row opens the date picker.
 */
class BirthClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    BirthClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each press shows the same picker object the fragment holds.
        fragment.timePicker.show();
    }
}

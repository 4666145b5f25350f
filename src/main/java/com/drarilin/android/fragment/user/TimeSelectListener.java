package com.drarilin.android.fragment.user;

import com.bigkoo.pickerview.TimePickerView;
import com.syridor.common.util.DateUtils;

import java.util.Date;

/**
 * The birth date picked is kept on the profile and shown.
 */
class TimeSelectListener implements TimePickerView.OnTimeSelectListener {

    private final ModifyUserInfoFragment fragment;

    TimeSelectListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date) {
        // Stored as milliseconds since 1970 UTC, as Date.getTime returns them.
        fragment.userProfile.setBirth(date.getTime());
        // The year has four digits; the month and day have no leading zeros.
        fragment.mTxtArg.setText(DateUtils.format(date, "yyyy年M月d日"));
    }
}

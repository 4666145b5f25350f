package com.drarilin.android.fragment.express;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

/**
 * Shows the time picked as HH:mm.
 */
class StartTimePickerListener implements TimePickerView.OnTimeSelectListener {

    private final ApplyStoreFragment fragment;

    StartTimePickerListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date) {
        // Only the label changes; this listener does not store the picked Date anywhere.
        fragment.mStoreTimeStart.setText(ApplyStoreFragment.formatTime(date));
    }
}

package com.drarilin.android.fragment.order;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

/**
 * Reasons are chosen one at a time: checking one unchecks the others; unchecking it leaves no
 * reason.
 */
class ReasonClickListener implements View.OnClickListener {

    private final CancelOrderFragment fragment;

    ReasonClickListener(CancelOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppCompatCheckBox box = (AppCompatCheckBox) v;
        // Others are cleared first, so at most one box stays checked.
        for (AppCompatCheckBox other : fragment.reasonBoxes) {
            if (other != box) {
                other.setChecked(false);
            }
        }
        // The click has already toggled this box, so isChecked() is its new state. Unchecking it
        // clears the reason entirely.
        if (box.isChecked()) {
            fragment.reasonBox = box;
            fragment.selectedReason = box.getText().toString();
        } else {
            fragment.reasonBox = null;
            fragment.selectedReason = null;
        }
        fragment.updateSubmitState();
    }
}

package com.drarilin.android.activity;

import android.view.View;

import com.drarilin.android.fragment.authorization.VerifyEnterFragment;

/**
 * The identity check tip opens the identity check (result request code 2).
 */
class TipApproveClickListener implements View.OnClickListener {

    private final MainActivity activity;

    TipApproveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This uses request code 2, the same one the take-order button uses for the identity
        // check.
        activity.startCommonFragmentActivity(VerifyEnterFragment.class, null, false, 2);
    }
}

package com.drarilin.android.fragment.user;

import android.view.View;

import com.drarilin.android.fragment.deposit.CourierDepositFragment;

/**
 * 配送员类型: a verified person not yet a courier pays the deposit to become one.
 */
class CourierTypeClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    CourierTypeClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only an empty courier-type text opens the deposit page; once a type is shown the row
        // does nothing.
        if (fragment.mTxtCourierType.getText().length() == 0) {
            // Shares request code 2 with the identity check, so on return the state is refreshed
            // the same way.
            fragment.getCLBaseActivity().startCommonFragmentActivity(CourierDepositFragment.class, null, false, 2);
        }
    }
}

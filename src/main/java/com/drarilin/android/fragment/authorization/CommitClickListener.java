package com.drarilin.android.fragment.authorization;

import android.view.View;

/**
 * 提交: submits the verification form of the ID card or company screen.
 */
class CommitClickListener implements View.OnClickListener {

    private IdCardVerifyFragment idCardFragment;
    private CompanyVerifyFragment companyFragment;

    CommitClickListener(IdCardVerifyFragment fragment) {
        this.idCardFragment = fragment;
    }

    CommitClickListener(CompanyVerifyFragment fragment) {
        this.companyFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only one of the two fields is set, by whichever constructor made this listener; the
        // other stays null.
        if (idCardFragment != null) {
            idCardFragment.submit();
        } else {
            companyFragment.submit();
        }
    }
}

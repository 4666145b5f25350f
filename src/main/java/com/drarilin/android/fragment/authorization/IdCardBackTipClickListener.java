package com.drarilin.android.fragment.authorization;

import android.view.View;

/**
 * The tip text opens the same picker as its image.
 */
class IdCardBackTipClickListener implements View.OnClickListener {

    private final CompanyVerifyFragment fragment;

    IdCardBackTipClickListener(CompanyVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // performClick runs the image's own listener, so tip and image stay in step.
        fragment.mImgIdCardBack.performClick();
    }
}

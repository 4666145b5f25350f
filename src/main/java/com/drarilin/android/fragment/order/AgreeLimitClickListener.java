package com.drarilin.android.fragment.order;

import android.view.View;

import com.drarilin.android.fragment.other.BrowseFragment;

/**
 * Opens the service terms.
 */
class AgreeLimitClickListener implements View.OnClickListener {

    private final PublishOrderFragment fragment;

    AgreeLimitClickListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The terms page address is fixed here; a new terms page means changing this string.
        BrowseFragment.goToWebBrowseFragment(fragment.getCLBaseActivity(), "http://static.example/contract.html");
    }
}

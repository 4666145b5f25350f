package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * In edit mode the button deletes the selected addresses; otherwise it opens the form for a new
 * address.
 */
class AddressNewClickListener implements View.OnClickListener {

    private final AddressListFragment fragment;

    AddressNewClickListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.editMode) {
            fragment.deleteSelected();
        } else {
            // Request code 0: AddressResultListener reloads on any RESULT_OK without checking the
            // code.
            fragment.getCLBaseActivity().startCommonFragmentActivity(AddressFragment.class, null, false, 0);
        }
    }
}

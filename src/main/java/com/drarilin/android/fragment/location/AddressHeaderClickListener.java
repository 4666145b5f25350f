package com.drarilin.android.fragment.location;

import android.view.View;

/**
 * 编辑/完成: switches the list in and out of edit mode.
 */
class AddressHeaderClickListener implements View.OnClickListener {

    private final AddressListFragment fragment;

    AddressHeaderClickListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editMode = !fragment.editMode;
        // The flag flips first so the refresh shows the new mode.
        fragment.updateEditState();
    }
}

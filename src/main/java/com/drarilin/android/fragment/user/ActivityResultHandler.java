package com.drarilin.android.fragment.user;

import android.app.Activity;
import android.content.Intent;

import com.drarilin.android.app.AppContext;
import com.syridor.template.activity.CLActivityResultListener;

/**
 * The photo picked becomes the new avatar (request code 1); back from the identity check (2) or
 * from another phone's authorization (3) the account state is shown again.
 */
class ActivityResultHandler implements CLActivityResultListener {

    private final ModifyUserInfoFragment fragment;

    ActivityResultHandler(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every other request code (2 and 3 here) refreshes the state whatever the result code, so
        // even a cancelled check is read again.
        if (requestCode == 1) {
            // A cancelled pick, or one with no Uri, keeps the current avatar.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                fragment.avatarPath = data.getData().toString();
                fragment.showAvatar(fragment.avatarPath);
            }
        } else {
            fragment.refreshCourierState();
            fragment.mTxtCheckPhone.setText(AppContext.getInstance().getAccountManager().getPhone());
        }
    }
}

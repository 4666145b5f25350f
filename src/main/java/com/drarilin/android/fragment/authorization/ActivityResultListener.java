package com.drarilin.android.fragment.authorization;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * Shows the photo picked for request code 1 (front), 2 (back) or 3 (third image).
 */
class ActivityResultListener implements CLActivityResultListener {

    private final IdCardVerifyFragment fragment;

    ActivityResultListener(IdCardVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without a URI are ignored.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The URI's string form is passed on, not a file path.
        String path = data.getData().toString();
        // These codes must match the ones the image click listeners start the picker with.
        if (requestCode == 1) {
            fragment.setFrontImage(path);
        } else if (requestCode == 2) {
            fragment.setBackImage(path);
        } else if (requestCode == 3) {
            fragment.setHandImage(path);
        }
    }
}

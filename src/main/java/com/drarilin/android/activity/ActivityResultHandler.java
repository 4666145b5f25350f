package com.drarilin.android.activity;

import android.app.Activity;
import android.content.Intent;

import com.syridor.template.activity.CLActivityResultListener;

/**
 * Back from the login (request code 1) the user's data is loaded and the drawer opens; back from
 * the identity check (2) or the profile (3) the user's data is loaded again.
 */
class ActivityResultHandler implements CLActivityResultListener {

    private final MainActivity activity;

    ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the login screen, 2 is the identity check and 3 is the profile form,
        // the last opened by HeaderClickListener.
        if (requestCode == 1) {
            // A cancelled login changes nothing. Only a successful one reloads the data and opens
            // the drawer.
            if (resultCode == Activity.RESULT_OK) {
                activity.runRefreshTask();
                activity.scheduleDrawerAction();
            }
        } else if (requestCode == 2 || requestCode == 3) {
            // Codes 2 and 3 reload the data whatever the result code is.
            activity.runRefreshTask();
        }
    }
}

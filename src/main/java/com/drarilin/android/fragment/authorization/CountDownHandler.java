package com.drarilin.android.fragment.authorization;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.drarilin.android.util.AppUtil;

/**
 * Main-thread end of the automatic login: a successful login closes the screen, a failed one shows
 * the server's message.
 */
class CountDownHandler extends Handler {

    private final PhoneAuthorizationFragment fragment;

    CountDownHandler(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message can arrive after the fragment has left its activity; with no activity there
        // is nothing to finish or show.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // A null result, or a failed one without a message, shows nothing.
        if (fragment.result != null && fragment.result.isSucceeded()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (fragment.result != null && fragment.result.getMessage() != null) {
            AppUtil.showSnackBar(fragment.getRootView(), fragment.result.getMessage().getDescript());
        }
    }
}

package com.drarilin.android.fragment.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 联系我们: opens the dialer with the service line.
 */
class CallUsListener implements View.OnClickListener {

    private final SettingFragment fragment;

    CallUsListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer, and the user places the call, so no call
        // permission is needed.
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }
}

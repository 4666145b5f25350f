package com.drarilin.android.activity;

import android.view.View;

import com.drarilin.android.fragment.user.ModifyUserInfoFragment;

/**
 * The account header in the drawer opens the profile form (result request code 3).
 */
class HeaderClickListener implements View.OnClickListener {

    private final MainActivity activity;

    HeaderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the drawer first. Request code 3 routes the return to ActivityResultHandler,
        // which reloads the user's data.
        activity.drawer.closeDrawer();
        activity.startCommonFragmentActivity(ModifyUserInfoFragment.class, null, false, 3);
    }
}

package com.drarilin.android.activity;

import android.content.Intent;
import android.view.View;

import com.drarilin.android.app.AppContext;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

/**
 * The menu button opens the drawer; logged out, the login instead (result request code 1).
 */
class MenuClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppContext.getInstance().isLogin()) {
            activity.drawer.openDrawer();
        } else {
            // This uses request code 1, the same as the sender and take-order login prompts. The
            // result comes back to MainActivity.
            activity.startActivityForResult(new Intent(activity, LoginNewActivity.class), 1);
        }
    }
}

package com.drarilin.android.activity;

import android.content.Intent;
import android.view.View;

import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.express.CreateExpressFragment;

import net.selrozo.b2b2c.android.ui.turtlenew.LoginNewActivity;

/**
 * 我要寄件: opens the form for a new express parcel; logged out, the login first.
 */
class SenderClickListener implements View.OnClickListener {

    private final MainActivity activity;

    SenderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppContext.getInstance().isLogin()) {
            activity.startCommonFragmentActivity(CreateExpressFragment.class, null, false);
        } else {
            // This uses request code 1, the same as the menu and take-order login prompts. This
            // listener does not open the form after login.
            activity.startActivityForResult(new Intent(activity, LoginNewActivity.class), 1);
        }
    }
}

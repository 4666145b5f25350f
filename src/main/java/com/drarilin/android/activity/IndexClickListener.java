package com.drarilin.android.activity;

import android.content.Intent;
import android.view.View;

import cn.evberen.android.MainFragmentActivity;

/**
 * 去首页: opens the mall's main window.
 */
class IndexClickListener implements View.OnClickListener {

    private final MainActivity activity;

    IndexClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts a new mall window, with this screen left beneath it.
        activity.startActivity(new Intent(activity, MainFragmentActivity.class));
    }
}

package com.drarilin.android.activity;

import android.os.Bundle;

import cn.evberen.android.barutil.ImmersionBar;

/**
 * A fragment host whose content runs under a see-through status bar with dark text.
 */
public class BaseTranslateAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the see-through, dark-text bar applies on top of the base
        // setup.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
}

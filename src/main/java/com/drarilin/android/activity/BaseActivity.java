package com.drarilin.android.activity;

import android.os.Bundle;

import cn.evberen.android.barutil.ImmersionBar;

import com.drarilin.android.R;
import com.syridor.template.activity.CLBaseActivity;
import com.syridor.template.fragment.CLNavigationFragment;

/**
 * Base of the courier screens that host template fragments themselves: a CLBaseActivity whose
 * navigation fragment, when one was added, is found by its tag.
 */
public class BaseActivity extends CLBaseActivity {

    /** Status bar styles for initStatusBar. */
    public static final int GREEN_BAR = 1;
    /**
     * These values are matched only in initStatusBar. Any other number leaves the status bar as it
     * is.
     */
    public static final int TRANSPARENT_BAR = 2;
    public static final int TRANSPARENT_BAR_DARK_TEXT = 3;

    @Override
    public CLNavigationFragment getNavigationFragment() {
        // Returns null when no navigation fragment was added under this tag.
        return (CLNavigationFragment) getSupportFragmentManager().findFragmentByTag("CLNavigationFragment");
    }

    /**
     * GREEN_BAR: green status bar; TRANSPARENT_BAR: see-through with light text;
     * TRANSPARENT_BAR_DARK_TEXT: see-through with dark text.
     */
    protected void initStatusBar(int type) {
        switch (type) {
            case GREEN_BAR:
                ImmersionBar.with(this).statusBarColor(R.color.green_new).init();
                break;
            case TRANSPARENT_BAR:
                ImmersionBar.with(this).init();
                break;
            case TRANSPARENT_BAR_DARK_TEXT:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                break;
            // An unknown type leaves the status bar unchanged.
            default:
                break;
        }
    }

    /**
     * The status bar style (as initStatusBar); screens may tint it their own way.
     */
    public void initBar(int flag) {
        // Subclasses may override this to tint the bar their own way. By default it defers to
        // initStatusBar.
        initStatusBar(flag);
    }
}

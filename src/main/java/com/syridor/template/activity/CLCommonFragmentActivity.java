/*
 * Generic host that creates a fragment from a class passed in the launching intent, gives it the
 * passed bundle as arguments, and shows it either directly under TAG_NONE_NAV_FRAGMENT or inside a
 * CLNavigationFragment. In navigation mode the fragment is handed over as the root when the
 * navigation fragment reports that it was created. All of this runs only on a fresh start; on
 * recreation the fragment manager restores the fragments itself and mInitFragment stays null.
 */
package com.syridor.template.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syridor.template.fragment.CLBaseFragment;
import com.syridor.template.fragment.CLNavigationFragment;

public class CLCommonFragmentActivity extends CLBaseActivity {
    public static final String TAG = "CLCommonFragmentActivity";
    public static final String KEY_FRAGMENT_BUNDLE = "key_fragment_bundle";
    public static final String KEY_FRAGMENT_CLASS = "key_fragment_class";
    public static final String KEY_FRAGMENT_NAV = "key_fragment_nav";//是否采用Navigation方式 true为是 false为否
    //非Navigation方式的Fragment需要tag
    public static final String TAG_NONE_NAV_FRAGMENT = "tag_none_nav_fragment";

    private Fragment mInitFragment = null;//用于记录CLCommonFragmentActivity的初始Fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Class clazz = (Class) getIntent().getSerializableExtra(KEY_FRAGMENT_CLASS);
            Bundle bundle = getIntent().getBundleExtra(KEY_FRAGMENT_BUNDLE);
            boolean isDrawNavigationUI = getIntent().getBooleanExtra(KEY_FRAGMENT_NAV, false);
            try {
                // newInstance needs an accessible no-argument constructor; a missing or
                // non-instantiable class lands in the catch, nothing is added and the activity
                // stays empty.
                Object fragmentObject = clazz.newInstance();
                if (fragmentObject instanceof Fragment) {
                    mInitFragment = (Fragment) fragmentObject;
                    mInitFragment.setArguments(bundle);
                    // Navigation mode falls back to plain mode for fragments that are not
                    // CLBaseFragment, since setRootFragment takes a CLBaseFragment.
                    if (isDrawNavigationUI && !(mInitFragment instanceof CLBaseFragment)) {
                        isDrawNavigationUI = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mInitFragment != null) {
                if (!isDrawNavigationUI) {//非Navigation修饰
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, mInitFragment, TAG_NONE_NAV_FRAGMENT).commit();
                } else {//Navigation修饰
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CLNavigationFragment(), "CLNavigationFragment").commit();
                }
            }
        }
    }

    @Override
    public CLNavigationFragment getNavigationFragment() {
        // Looked up by the same tag used when adding it in onCreate; returns null in plain mode.
        CLNavigationFragment navigationFragment = (CLNavigationFragment) getSupportFragmentManager().findFragmentByTag("CLNavigationFragment");
        return navigationFragment;
    }

    @Override
    public void onNavigationFragmentCreated(Bundle savedInstanceState) {
        super.onNavigationFragmentCreated(savedInstanceState);
        // Only set when this instance created the fragment, so a restored activity does not set a
        // root again.
        if (mInitFragment != null) {
            getNavigationFragment().setRootFragment((CLBaseFragment) mInitFragment);
        }

    }
}

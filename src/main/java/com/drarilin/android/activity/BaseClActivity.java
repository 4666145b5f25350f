package com.drarilin.android.activity;

import com.syridor.template.activity.CLCommonFragmentActivity;

/**
 * The app's fragment host: shows the fragment named by the extras key_fragment_class,
 * key_fragment_bundle and key_fragment_nav (see CLCommonFragmentActivity), started by the screens'
 * startCommonFragmentActivity.
 */
public class BaseClActivity extends CLCommonFragmentActivity {
}

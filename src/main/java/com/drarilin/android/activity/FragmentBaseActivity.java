package com.drarilin.android.activity;

/**
 * Base of the screens of the older courier app (welcome, map home, shop): a BaseActivity that
 * opens fragments in the common fragment host.
 */
public class FragmentBaseActivity extends BaseActivity {
}

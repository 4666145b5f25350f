package com.drarilin.android.fragment.express;

import android.view.View;

/**
 * 经营类目, first level: opens the top goods classes.
 */
class FirstKindnessClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    FirstKindnessClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The picker opens only once the top goods classes have loaded; earlier taps do nothing.
        if (fragment.secondCategories != null && !fragment.secondCategories.isEmpty()) {
            fragment.secondCategoryPicker.show();
        }
    }
}

package com.drarilin.android.fragment.express;

import android.view.View;

/**
 * 店铺分类: opens the store classes.
 */
class StoreKindClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    StoreKindClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until the top classes are loaded, or when there are none, the tap does nothing.
        if (fragment.firstCategories != null && !fragment.firstCategories.isEmpty()) {
            fragment.firstCategoryPicker.show();
        }
    }
}

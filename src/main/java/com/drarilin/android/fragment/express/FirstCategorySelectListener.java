package com.drarilin.android.fragment.express;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Shows the store class picked.
 */
class FirstCategorySelectListener implements OptionsPickerView.OnOptionsSelectListener {

    private final ApplyStoreFragment fragment;

    FirstCategorySelectListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // An index beyond the list is ignored, leaving the label as it was.
        if (options1 < fragment.firstCategories.size()) {
            fragment.mStoreKind.setText(fragment.firstCategories.get(options1));
        }
    }
}

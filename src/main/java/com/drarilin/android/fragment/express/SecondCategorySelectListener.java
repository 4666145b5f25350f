package com.drarilin.android.fragment.express;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * The top goods class picked: shown, the lower levels reset, and its classes loaded.
 */
class SecondCategorySelectListener implements OptionsPickerView.OnOptionsSelectListener {

    private final ApplyStoreFragment fragment;

    SecondCategorySelectListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        if (options1 >= fragment.secondCategories.size()) {
            return;
        }
        fragment.selectedFirstCategory = fragment.secondCategories.get(options1);
        // A new top class makes the lower picks invalid, so both are cleared before its classes
        // load.
        fragment.selectedSecondCategory = null;
        fragment.selectedThirdCategory = null;
        fragment.mKindnessFirst.setText(fragment.selectedFirstCategory);
        fragment.mKindnessSecond.setText(null);
        fragment.mKindnessThird.setText(null);
        fragment.loadThirdCategories();
    }
}

package com.drarilin.android.fragment.express;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 经营类目, third level: opens the classes of the second-level class picked; the one picked is
 * shown.
 */
class ThirdKindnessClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    ThirdKindnessClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no classes to offer, the picker is not opened.
        if (fragment.fourthCategories == null || fragment.fourthCategories.isEmpty()) {
            return;
        }
        // The listener is set again on every open and reads the list when an option is picked.
        fragment.fourthCategoryPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only an index inside the list is taken.
                if (options1 < fragment.fourthCategories.size()) {
                    fragment.selectedThirdCategory = fragment.fourthCategories.get(options1);
                    fragment.mKindnessThird.setText(fragment.selectedThirdCategory);
                }
            }
        });
        fragment.fourthCategoryPicker.show();
    }
}

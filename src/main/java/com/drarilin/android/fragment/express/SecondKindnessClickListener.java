package com.drarilin.android.fragment.express;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 经营类目, second level: opens the classes of the top class picked; the one picked is shown and its
 * own classes loaded.
 */
class SecondKindnessClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    SecondKindnessClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing to pick until the classes of the top class have loaded.
        if (fragment.thirdCategories == null || fragment.thirdCategories.isEmpty()) {
            return;
        }
        // Set again on every tap, replacing the previous listener, before the picker shows.
        fragment.thirdCategoryPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (options1 >= fragment.thirdCategories.size()) {
                    return;
                }
                fragment.selectedSecondCategory = fragment.thirdCategories.get(options1);
                // A new second-level pick voids the third, so its label is cleared too.
                fragment.selectedThirdCategory = null;
                fragment.mKindnessSecond.setText(fragment.selectedSecondCategory);
                fragment.mKindnessThird.setText(null);
                fragment.loadFourthCategories();
            }
        });
        fragment.thirdCategoryPicker.show();
    }
}

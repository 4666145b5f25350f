package com.drarilin.android.fragment.express;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a business class takes it off the list.
 */
class KindnessItemClickListener implements AdapterView.OnItemClickListener {

    private final ApplyStoreFragment fragment;

    KindnessItemClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three lists are parallel by position; all must shrink together, or later rows pair
        // the wrong data.
        fragment.kindnessItems.remove(position);
        fragment.storeClasses.remove(position);
        fragment.selectedClassIds.remove(position);
        fragment.initKindnessList();
    }
}

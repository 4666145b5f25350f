package com.drarilin.android.fragment.express;

import android.view.View;
import android.widget.Toast;

/**
 * 添加: adds the three-level goods class picked to the store's business classes (each class
 * once).
 */
class CommitClickListener implements View.OnClickListener {

    private final ApplyStoreFragment fragment;

    CommitClickListener(ApplyStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the third level is checked before adding.
        if (fragment.selectedThirdCategory == null) {
            Toast.makeText(fragment.getContext(), "请选择经营类目", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown as the three names joined by ">", e.g. "A>B>C".
        String item = fragment.selectedFirstCategory + ">" + fragment.selectedSecondCategory + ">"
                + fragment.selectedThirdCategory;
        // The id is looked up by the third-level name; a missing name gives the string "null".
        String classId = String.valueOf(fragment.thirdCategoryIds.get(fragment.selectedThirdCategory));
        // A class already added is ignored without a message.
        if (fragment.selectedClassIds.contains(classId)) {
            return;
        }
        // All three lists are added to together, so their entries line up.
        fragment.kindnessItems.add(item);
        fragment.storeClasses.add(item);
        fragment.selectedClassIds.add(classId);
        fragment.initKindnessList();
    }
}

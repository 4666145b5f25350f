package com.drarilin.android.fragment.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Own words count as a reason too.
 */
class FeedbackTextWatcher implements TextWatcher {

    private final CancelOrderFragment fragment;

    FeedbackTextWatcher(CancelOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after every edit, deletions included, so the submit state follows the text.
        fragment.updateSubmitState();
    }
}

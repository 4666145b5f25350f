package com.drarilin.android.fragment.shop;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the words entered and searches as they change.
 */
class SearchTextWatcher implements TextWatcher {

    private final SearchGoodFragment fragment;

    SearchTextWatcher(SearchGoodFragment fragment) {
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
        // The raw text is kept, spaces included; a search runs on every change that leaves
        // non-blank text.
        fragment.keyword = s.toString();
        if (fragment.keyword.trim().length() > 0) {
            fragment.searchGoods(false);
        }
    }
}

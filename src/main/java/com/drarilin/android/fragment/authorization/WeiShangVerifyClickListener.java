package com.drarilin.android.fragment.authorization;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binding click of VerifyEnterFragment: hands the click to its onClick.
 */
class WeiShangVerifyClickListener extends DebouncingOnClickListener {

    private final VerifyEnterFragment target;

    /**
     * The binding argument is not kept; clicks go only to the target.
     */
    WeiShangVerifyClickListener(VerifyEnterFragment_ViewBinding binding, VerifyEnterFragment target) {
        this.target = target;
    }

    /**
     * Runs only for the clicks the debouncing base lets through.
     */
    @Override
    public void doClick(View p0) {
        target.onClick(p0);
    }
}

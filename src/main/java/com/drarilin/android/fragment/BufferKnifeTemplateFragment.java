/*
 * Fills the content stub of a template fragment from a layout the subclass picks, binds
 * ButterKnife views, then hands off to the subclass for data and listener setup.
 */
package com.drarilin.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BufferKnifeTemplateFragment extends TemplateFragment {

    public static final String TAG = "BufferKnifeTemplateFragment";

    @Override public void setupContextView(ViewGroup root, ViewStubCompat mLayerContextView,
                                           Bundle savedInstanceState) {
        // The layout must be set before inflate, and binding comes after inflate so the bound
        // views exist.
        mLayerContextView.setLayoutResource(setupLayoutId());
        mLayerContextView.inflate();
        ButterKnife.bind(this, root);
        setupData();
        setupListener();
    }

    public abstract int setupLayoutId();

    public abstract void setupData();

    public abstract void setupListener();
}

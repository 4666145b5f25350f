/*
 * Builds the fragment's view from one template layout that holds a header stub, a content stub and
 * a MaterialTip. It sets up the header when a controller is returned, then fills the content stub
 * through setupContextView.
 */
package com.drarilin.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.ixriria.materialtip.MaterialTip;
import com.drarilin.android.R;

public abstract class MaterialTipTemplateFragment extends BufferKnifeTemplateFragment {
    public static final String TAG = "MaterialTipTemplateFragment";
    protected MaterialTip mMaterialTip;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(getWindowSoftInputMode());
        mRootView = (ViewGroup) inflater.inflate(R.layout.fm_material_tip_template, container, false);
        mLayerContextView = (ViewStubCompat) mRootView.findViewById(R.id.mLayerContextView);
        mLayerHeaderView = (ViewStubCompat) mRootView.findViewById(R.id.mLayerHeaderView);
        mMaterialTip = (MaterialTip) mRootView.findViewById(R.id.mMaterialTip);

        // A null controller skips the id assignment and setupHeader; either way the content view
        // is set up only after the header step.
        mHeaderController = createDefaultHeaderController(getActivity(), mLayerHeaderView);
        if (mHeaderController != null) {
            mHeaderController.getHeaderView().setId(R.id.mLayerHeaderView);
            setupHeader(mHeaderController);
        }
        setupContextView(mRootView, mLayerContextView, savedInstanceState);
        return mRootView;
    }
}

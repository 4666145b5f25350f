/*
 * Binds the six view fields of a common-route list cell to views looked up by id in its inflated
 * row, and clears them again. The constructor fills the target's fields through ButterKnife's
 * required-view lookups, which throw when an id is missing or the view has another type. unbind
 * nulls the same fields and then the target, so it can run only once per binding.
 */
package com.drarilin.android.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class CourierCommonRouterListAdapter$CommonRouterCell_ViewBinding<T extends CourierCommonRouterListAdapter.CommonRouterCell> implements Unbinder {
    /**
     * Holder whose fields get filled; it is null once unbind has run.
     */
    protected T target;

    @android.support.annotation.UiThread
    public CourierCommonRouterListAdapter$CommonRouterCell_ViewBinding(T target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
        target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mSwitchCompat, "field 'mSwitchCompat'", SwitchCompat.class);
        target.mLayerTop = Utils.findRequiredViewAsType(source, R.id.mLayerTop, "field 'mLayerTop'", RelativeLayout.class);
        // The divider is fetched as a plain View, so no type is checked for it.
        target.mLayerTopDivider = Utils.findRequiredView(source, R.id.mLayerTopDivider, "field 'mLayerTopDivider'");
        target.mTxtLocationStart = Utils.findRequiredViewAsType(source, R.id.mTxtLocationStart, "field 'mTxtLocationStart'", TextView.class);
        target.mTxtLocationTarget = Utils.findRequiredViewAsType(source, R.id.mTxtLocationTarget, "field 'mTxtLocationTarget'", TextView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtTitle = null;
        target.mSwitchCompat = null;
        target.mLayerTop = null;
        target.mLayerTopDivider = null;
        target.mTxtLocationStart = null;
        target.mTxtLocationTarget = null;

        this.target = null;
    }
}

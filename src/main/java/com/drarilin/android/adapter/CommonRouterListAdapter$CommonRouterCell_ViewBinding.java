/*
 * Wires the four views of a common-route row into a CommonRouterCell by id. The constructor looks
 * each view up under source through findRequiredViewAsType, which throws if the view is missing or
 * has another type. unbind sets the fields back to null and drops the cell.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class CommonRouterListAdapter$CommonRouterCell_ViewBinding<T extends CommonRouterListAdapter.CommonRouterCell> implements Unbinder {
  protected T target;

  @UiThread
  public CommonRouterListAdapter$CommonRouterCell_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mSwitchCompat, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mTxtLocationStart = Utils.findRequiredViewAsType(source, R.id.mTxtLocationStart, "field 'mTxtLocationStart'", TextView.class);
    target.mTxtLocationTarget = Utils.findRequiredViewAsType(source, R.id.mTxtLocationTarget, "field 'mTxtLocationTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mSwitchCompat = null;
    target.mTxtLocationStart = null;
    target.mTxtLocationTarget = null;

    this.target = null;
  }
}

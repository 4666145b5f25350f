/*
 * Looks up four required views in the source view, the start and target location TextViews, the
 * action TextView and the SwitchCompat, and assigns them to the target fragment by id. unbind
 * nulls the same four fields and then the target reference, so the fragment holds no view after
 * unbinding.
 */
package com.drarilin.android.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class CommonRouterFragment_ViewBinding<T extends CommonRouterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommonRouterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtLocationStart = Utils.findRequiredViewAsType(source, R.id.mTxtLocationStart, "field 'mTxtLocationStart'", TextView.class);
    target.mTxtLocationTarget = Utils.findRequiredViewAsType(source, R.id.mTxtLocationTarget, "field 'mTxtLocationTarget'", TextView.class);
    target.mTxtActionBtn = Utils.findRequiredViewAsType(source, R.id.mTxtActionBtn, "field 'mTxtActionBtn'", TextView.class);
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.mSwitchCompat, "field 'mSwitchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws IllegalStateException instead of
    // returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtLocationStart = null;
    target.mTxtLocationTarget = null;
    target.mTxtActionBtn = null;
    target.mSwitchCompat = null;

    this.target = null;
  }
}

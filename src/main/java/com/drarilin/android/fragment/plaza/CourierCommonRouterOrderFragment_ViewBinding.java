/*
 * Links CourierCommonRouterOrderFragment's RecyclerView and SwipeToLoadLayout fields to the views
 * under source. Both lookups are required, so a missing or mistyped id throws at bind time. unbind
 * nulls both fields and then target.
 */
package com.drarilin.android.fragment.plaza;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

public class CourierCommonRouterOrderFragment_ViewBinding<T extends CourierCommonRouterOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourierCommonRouterOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}

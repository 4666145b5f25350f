/*
 * Assigns four required views from the source view to the target fragment by id: the RecyclerView
 * under swipe_target, the SwipeToLoadLayout, and the new-address and tip TextViews. Each lookup
 * fails if the view is missing or of another type. unbind reverses this by nulling all four fields
 * and then the target.
 */
package com.drarilin.android.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

public class CommonRouterListFragment_ViewBinding<T extends CommonRouterListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommonRouterListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTxtNewAddress = Utils.findRequiredViewAsType(source, R.id.mTxtNewAddress, "field 'mTxtNewAddress'", TextView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.mTxtTip, "field 'mTxtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mTxtNewAddress = null;
    target.mTxtTip = null;

    this.target = null;
  }
}

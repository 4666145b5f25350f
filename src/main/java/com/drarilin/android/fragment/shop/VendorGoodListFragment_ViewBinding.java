/*
 * Connects VendorGoodListFragment to its layout. The constructor finds the RecyclerView with id
 * swipe_target and the swipe layout and stores them in the fragment. unbind clears both fields and
 * then its own target, so it can run only once.
 */
package com.drarilin.android.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;

public class VendorGoodListFragment_ViewBinding<T extends VendorGoodListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VendorGoodListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has a different type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}

/*
 * Connects the comment plaza fragment's list and swipe layout to its fields and releases them
 * again. The constructor fills both fields from the inflated view. unbind sets them and its own
 * target to null, so a second call throws.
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

public class CommentPlazaFragment_ViewBinding<T extends CommentPlazaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentPlazaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain both ids.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null below, a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
